/*
 * Implements LLNumberPicker.Formatter with one reused StringBuilder, argument array and
 * java.util.Formatter. Each call stores the value, clears the builder, formats into it and returns
 * the formatter's accumulated text.
 */
package com.zenbevio.secure.customize.tc58.widget;

import java.util.Formatter;

final class PickerFormatter implements LLNumberPicker.Formatter {
    final StringBuilder builder = new StringBuilder();
    final Object[] args = new Object[1];
    final Formatter formatter = new Formatter(builder);

    public final String toString(int value) {
        this.args[0] = Integer.valueOf(value);
        // Clearing first means the returned text holds only this call's output, not text left from
        // earlier calls.
        this.builder.delete(0, this.builder.length());
        this.formatter.format("", args);
        return this.formatter.toString();
    }
}
