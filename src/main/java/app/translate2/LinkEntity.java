/*
 * Immutable span of text from start to end, flagged as a URL or a mention; toString labels it by
 * that flag and prints both bounds.
 */
package app.translate2;

import app.bitstream.CacheKeyBuilder;

public final class LinkEntity {
	public final int start;
	public final int end;
	public final boolean url;

	public LinkEntity(int start, int end, boolean url) {
		this.start = start;
		this.end = end;
		this.url = url;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(url ? "url" : "mention").append("[").append(start).append(",");
		return CacheKeyBuilder.appendAndFinish(end, ")", builder);
	}
}
