/*
 * Immutable holder that reads options, count and metadata from a builder's first, second and third
 * slots, cast to each type.
 */
package app.codec;

public final class ResultHolder {
    public final Integer count;
    public final ModeInfo metadata;
    public final RecognizerConfig options;

    public ResultHolder(Builder builder) {
        options = (RecognizerConfig) builder.first;
        count = (Integer) builder.second;
        metadata = (ModeInfo) builder.third;
    }
}
