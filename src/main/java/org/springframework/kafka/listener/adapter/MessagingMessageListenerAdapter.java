/*
 * Traces each Kafka handler call as a transaction named "kafka:" plus the received-topic header,
 * ending it with any runtime exception the handler threw.
 */
package org.springframework.kafka.listener.adapter;

import org.springframework.kafka.support.Acknowledgment;
import org.springframework.messaging.Message;

import valvadex.agent.api.trace.TxTrace;
import valvadex.agent.api.weaving.OriginMethod;
import valvadex.agent.api.weaving.Weaving;
import valvadex.agent.trace.TraceContext;

@Weaving
public class MessagingMessageListenerAdapter {

    /**
     * Wraps the original handler call in a transaction named after the received Kafka topic.
     */
    protected final Object invokeHandler(Object data, Acknowledgment acknowledgment, Message<?> message) {
        Object ctx = null;
        Object retValue = null;
        Throwable error = null;
        try {
            try {
                String txName = "kafka:" + message.getHeaders().get("kafka_receivedTopic");
                // Tracing failures are swallowed so the handler still runs; ctx then stays null.
                ctx = TxTrace.startTx(txName);
            } catch (Throwable ignored) {
            }
            retValue = OriginMethod.call();
            return retValue;
        } catch (RuntimeException e) {
            // Other throwables propagate with error still null.
            error = e;
            throw e;
        } finally {
            try {
                // Reached on return and throw alike, so a started transaction is ended either way.
                TxTrace.endTx((TraceContext) ctx, error);
            } catch (Throwable ignored) {
            }
        }
    }
}
