// Stand-in for the tracing agent.
package valvadex.agent.trace;

public class TraceContext {
}
