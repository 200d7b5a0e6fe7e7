// Stand-in for the tracing agent.
package valvadex.agent.api.weaving;

import java.util.function.Supplier;

public class OriginMethod {
    public static Supplier<Object> body;

    public static Object call() {
        return body.get();
    }
}
