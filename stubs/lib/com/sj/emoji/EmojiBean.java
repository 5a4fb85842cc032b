// Stand-in for XhsEmoticonsKeyboard (com.sj.emoji): one emoji character.
package com.sj.emoji;

public class EmojiBean {
    public String emoji;

    public EmojiBean(String emoji) {
        this.emoji = emoji;
    }
}
