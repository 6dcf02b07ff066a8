// Stand-in for commonmark's delimiter processor interface (outside code, renamed
// delimiter.DelimiterProcessor).
package delimiter;

import node.DelimiterNode;
import parser.DelimiterRun;

public interface DelimiterProcessor {
    char getOpeningCharacter();

    char getClosingCharacter();

    int getMinimumUse();

    int getDelimiterUse(DelimiterRun opener, DelimiterRun closer);

    void process(DelimiterNode opener, DelimiterNode closer, int delimiterUse);
}
