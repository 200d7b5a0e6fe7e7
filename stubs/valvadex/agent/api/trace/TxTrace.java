// Stand-in for the tracing agent.
package valvadex.agent.api.trace;

import valvadex.agent.trace.TraceContext;

public class TxTrace {
    public static TraceContext startTx(String name) {
        System.out.println("start " + name);
        return new TraceContext();
    }

    public static void endTx(TraceContext ctx, Throwable error) {
        System.out.println("end " + error);
    }
}
