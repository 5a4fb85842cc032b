// Stand-in for the voice part of XhsEmoticonsKeyboard (sj.keyboard.voice): the hold-to-talk button.
// This machine has no microphone, so every recording fails: the button tells the user and never calls
// the finish listener, which only hears of recordings that succeeded.
package sj.keyboard.voice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;

public class AudioRecorderButton extends Button {
    private static final String TEXT_NORMAL = "按住 说话";
    private AudioFinishRecorderListener listener;

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(TEXT_NORMAL);
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && !startRecording()) {
            setText(TEXT_NORMAL);
            Toast.makeText(getContext(), "录音失败：没有可用的麦克风", Toast.LENGTH_SHORT).show();
        }
        super.onTouchEvent(event);
        return true;
    }

    /** No audio input exists here, so the recorder never starts. */
    private boolean startRecording() {
        return false;
    }

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }
}
