// Stand-in for XhsEmoticonsKeyboard (sj.keyboard): an emoticon given by the text it inserts.
package sj.keyboard.data;

public class EmoticonEntity {
    private String content;

    public EmoticonEntity(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
