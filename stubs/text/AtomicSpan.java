// Stand-in for AndroidX emoji2's EmojiSpan: a span that text editing deletes as a whole.
package text;

public class AtomicSpan {
}
