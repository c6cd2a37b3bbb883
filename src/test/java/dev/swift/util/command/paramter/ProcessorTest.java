/*
 * Checks that constructing a Processor subclass is enough for ParamProcessor to return it for the
 * type the processor handles.
 */
package dev.swift.util.command.paramter;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.Test;

class ProcessorTest {

    static class IntegerProcessor extends Processor<Integer> {
        @Override
        public Integer process(CommandSender sender, String supplied) {
            return Integer.valueOf(supplied);
        }
    }

    @Test
    void creatingAProcessorRegistersItUnderTheTypeItNames() {
        final IntegerProcessor processor = new IntegerProcessor();

        // No createProcessor call is made here, so the lookup succeeds only if constructing the
        // processor registered it.
        assertSame(processor, ParamProcessor.getProcessor(Integer.class));
    }
}
