/*
 * Shows a popup built from tool_tip_layout at an anchor view and closes it by itself after four
 * seconds. The constructor inflates the content once and creates a Handler whose only job is to
 * dismiss the popup on MSG_DISMISS_TOOLTIP. showToolTip configures the popup, positions it from
 * the anchor's screen bounds and posts that message with a delay, and isTooltipShown and
 * dismissTooltip let callers check the popup or close it early.
 */
package belnevo.codegen.com.belnevo.SupportClass;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import belnevo.codegen.com.belnevo.R;

public class TooltipWindow
{
    Handler handler;
    private PopupWindow tipWindow;
    private View contentView;
    private LayoutInflater inflater;
    private Context ctx;
    private static final int MSG_DISMISS_TOOLTIP = 100;
    public TooltipWindow(Context ctx)
    {
        // A no-argument Handler binds to the constructing thread's Looper, so this object must be
        // created on a thread that has one, normally the UI thread.
        handler = new Handler()
        {
            public void handleMessage(Message msg)
            {
                if (msg.what == MSG_DISMISS_TOOLTIP)
                {
                    if (tipWindow != null && tipWindow.isShowing())
                        tipWindow.dismiss();
                }
            }
        };
        this.ctx = ctx;
        tipWindow = new PopupWindow(ctx);
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.tool_tip_layout, null);
    }
    void  showToolTip(View anchor)
    {
        tipWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        tipWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        tipWindow.setOutsideTouchable(true);
        tipWindow.setTouchable(true);
        tipWindow.setFocusable(true);
        // An empty background is set so that, together with setOutsideTouchable, a touch outside
        // the popup closes it.
        tipWindow.setBackgroundDrawable(new BitmapDrawable());
        tipWindow.setContentView(contentView);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Rect anchorRect = new Rect(location[0], location[1],
                location[0] + anchor.getWidth(), location[1] + anchor
                .getHeight());
        // The content is measured here because it has not been laid out yet, and its width is
        // needed to center it.
        contentView.measure(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        int contentViewHeight = contentView.getMeasuredHeight();
        int contentViewWidth = contentView.getMeasuredWidth();
        // Centers the tip horizontally on the anchor and puts its top at the anchor's vertical
        // middle: an anchor at (100,200) sized 80x40 with a 60-wide tip gives x=140-30=110 and
        // y=240-20=220.
        int position_x = anchorRect.centerX() - (contentViewWidth / 2);
        int position_y = anchorRect.bottom - (anchorRect.height() / 2);
        tipWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, position_x,
                position_y);
        handler.sendEmptyMessageDelayed(MSG_DISMISS_TOOLTIP, 4000);
    }
    boolean isTooltipShown()
    {
        return tipWindow != null && tipWindow.isShowing();
    }
    void dismissTooltip()
    {
        if (tipWindow != null && tipWindow.isShowing())
            tipWindow.dismiss();
    }
}
