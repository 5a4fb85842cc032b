// Stand-in for XhsEmoticonsKeyboard (sj.keyboard): the callback of an emoticon page.
package sj.keyboard.interfaces;

public interface EmoticonClickListener {
    void onEmoticonClick(Object o, int actionType, boolean isDelBtn);
}
