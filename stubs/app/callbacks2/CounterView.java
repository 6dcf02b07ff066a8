// Stand-in for the messenger client's counter label view (outside code, renamed in the commit as
// app.callbacks2.CounterView): draws its text with textPaint.
package app.callbacks2;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.view.View;

public class CounterView extends View {
    public TextPaint textPaint;
    public String text = "";

    public CounterView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (textPaint != null && text != null) {
            canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
    }
}
