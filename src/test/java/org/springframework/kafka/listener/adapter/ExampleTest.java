/*
 * Feeds topic=number records through the listener adapter's handler and expects, from captured
 * stdout, each one wrapped in a kafka:<topic> trace and returning its number.
 */
package org.springframework.kafka.listener.adapter;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.springframework.messaging.Message;
import org.springframework.messaging.support.MessageBuilder;

import valvadex.agent.api.weaving.OriginMethod;

public class ExampleTest {

    // The start: plays the host, one topic=number record per argument.
    public static void main(String[] args) {
        for (String arg : args) {
            String[] record = arg.split("=");
            // The lambda reads record[1] only when it is called, so "a=1" yields 1 at that point,
            // and a missing or non-numeric part fails there rather than at the split.
            OriginMethod.body = () -> Integer.valueOf(record[1]);
            Message<?> message = MessageBuilder.withPayload(arg).setHeader("kafka_receivedTopic", record[0]).build();
            System.out.println(new MessagingMessageListenerAdapter().invokeHandler(arg, null, message));
        }
    }

    public void testTracesEachRecordAsTransactionOfItsTopic() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        // With "a=1" and "b=2", each record should print three lines: start, end with a null
        // error, then its value.
        main(new String[] {"a=1", "b=2"});
        assert out.toString().equals("start kafka:a\nend null\n1\nstart kafka:b\nend null\n2\n") : out;
    }
}
