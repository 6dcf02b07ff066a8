/*
 * Immutable value pairing an event type with a timestamp. Two records are equal only when both
 * fields match, and hashCode agrees with that, so records work as hash keys.
 */
package ipc;

import app.bitstream.CacheKeyBuilder;

public final class EventRecord {
    public final int eventType;
    public final long eventTimestamp;

    public EventRecord(int eventType, long eventTimestamp) {
        this.eventType = eventType;
        this.eventTimestamp = eventTimestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof EventRecord) {
                EventRecord that = (EventRecord) o;
                return this.eventType == that.eventType
                    && this.eventTimestamp == that.eventTimestamp;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long timestamp = this.eventTimestamp;
        // The timestamp's high and low halves are XORed into one int, and the type is mixed with
        // 1000003, with overflow wrapping. For example, timestamp 0x100000001 folds to 0, the same
        // as timestamp 0.
        return (((this.eventType ^ 1000003) * 1000003) ^ (int)(timestamp ^ (timestamp >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("EventRecord{eventType=");
        builder.append(this.eventType);
        builder.append(", eventTimestamp=");
        // CacheKeyBuilder.appendLong is given the builder, the timestamp and the closing brace.
        return CacheKeyBuilder.appendLong(builder, this.eventTimestamp, "}");
    }
}
