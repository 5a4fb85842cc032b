// Stand-in for XhsEmoticonsKeyboard (com.sj.emoji): the built-in emoji set.
package com.sj.emoji;

public class DefEmoticons {
    /**
     * The array holds only 24 emoji and no icon images, unlike the library's full set.
     */
    public static final EmojiBean[] sEmojiArray = new EmojiBean[24];

    static {
        int[] codes = {0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F609, 0x1F60A, 0x1F60D, 0x1F618, 0x1F61C, 0x1F61E, 0x1F620,
                0x1F622, 0x1F62D, 0x1F631, 0x1F633, 0x1F637, 0x1F44D, 0x1F44F, 0x1F64F, 0x1F4AA, 0x1F339, 0x1F389, 0x2764};
        for (int i = 0; i < codes.length; i++) {
            sEmojiArray[i] = new EmojiBean(new String(Character.toChars(codes[i])));
        }
    }
}
