/*
 * One LinearLayout class serves several unrelated drawings, selected by a viewType fixed at
 * construction. The constructors that take a type build vertical headers from an image or animated
 * star view, a title and a text line. They expose those views through primaryObject,
 * secondaryObject and contentView so callers can cast them. The constructor taking a kr sets type
 * 2, where onDraw paints a rounded background sized from that object's children. The one taking a
 * MessageText sets type 4, where dispatchDraw paints a clipped, animated glow behind the children
 * while the text's effect is enabled. Because the three Object fields hold different types for
 * each viewType, every cast must match the type.
 */
package app.community;

import app.telegram.dispatch.GlowRenderer;
import app.telegram.dispatch.StarParticlesView;
import app.util.ViewLayoutParams;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.views.ViewFactory;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.kr;
import org.telegram.ui.Components.qa0;
import org.telegram.ui.Components.BackupImageView;
import org.telegram.ui.Wallet.e6_2;

import messages.MessageText;

public final class CommunityHeaderView extends LinearLayout {
    /**
     * Selects both the layout built in the constructor and the branch taken in onDraw and
     * dispatchDraw; the wrapping constructors set 2 and 4.
     */
    public final int viewType;
    /**
     * Holds the image or star view for header types, a RectF for type 2, and a GlowRenderer for
     * type 4 that stays null until the first glowing draw.
     */
    public Object primaryObject;
    /**
     * Holds the title TextView for header types, a Paint for type 2 and a Path for type 4.
     */
    public Object secondaryObject;
    /**
     * Holds the description or link text for header types, or the wrapped kr or MessageText for
     * types 2 and 4.
     */
    public View contentView;

    public CommunityHeaderView(Context context, int type) {
        super(context);

        viewType = type;

        // Type 1 builds nothing and leaves all three fields null; every other value gets the
        // avatar header.
        switch (type) {
            case 1: {
                break;
            }
            default:
                setOrientation(VERTICAL);

                BackupImageView previewView = new BackupImageView(context);
                // A radius of half the 70-unit size makes the image a circle.
                previewView.setRoundRadius(AndroidUtilities.dp(35));
                // Callers cast these fields: primaryObject is the BackupImageView, secondaryObject the title
                // and contentView the description.
                primaryObject=previewView;
                addView(previewView, ViewLayoutParams.linearParamsGravityOnly(70, 70, Gravity.CENTER_HORIZONTAL));

                TextView titleView = new TextView(context);
                titleView.setTypeface(AndroidUtilities.bold());
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                titleView.setGravity(Gravity.CENTER);
                secondaryObject=titleView;

                addView(
                        titleView,
                        ViewLayoutParams.linearParamsGravityPadded(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                0,
                                0.0F, 11.33f, 0.0F, 7)
                );

                TextView descriptionView = new TextView(context);
                descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                // Adds 2dp of extra space between lines on top of normal spacing; the multiplier
                // of 1 leaves the base spacing unchanged.
                descriptionView.setLineSpacing(AndroidUtilities.dp(2), 1f);
                descriptionView.setGravity(Gravity.CENTER);
                contentView = descriptionView;

                addView(descriptionView, ViewLayoutParams.linearParamsSized(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                break;
        }
    }

    public CommunityHeaderView(Context context, int type, h6_2 resourcesProvider) {
        super(context);

        viewType = type;

        switch (type) {
            // Type 5 uses an animated star view over particles in place of the avatar.
            case 5: {
                setOrientation(VERTICAL);

                final FrameLayout frameLayout = new FrameLayout(context);

                // Children may draw outside their bounds, so the particles and the star are not
                // cut off at the frame's edges.
                frameLayout.setClipChildren(false);
                frameLayout.setClipToPadding(false);

                final int sz = 70;

                final StarParticlesView confettiView = new StarParticlesView(context, sz, 0);

                // Added first, the particle view fills the frame and draws behind the star that
                // follows.
                frameLayout.addView(confettiView, ViewLayoutParams.frameParamsHeight(
                        -1.0F, -1
                ));

                final e6_2 starView = new e6_2(170, context, false);
                primaryObject=starView;
                starView.setStarParticlesView(confettiView);

                frameLayout.addView(
                        starView,
                        ViewLayoutParams.frameParamsWithMargins(
                                170,
                                0,
                                32,
                                0,
                                24,
                                170,
                                Gravity.CENTER
                        )
                );

                starView.setPaused(false);

                // The frame is 180 tall, 10 more than the 170 star size.
                addView(frameLayout, ViewLayoutParams.frameParamsHeight(
                        180, -1
                ));

                final TextView titleView = new TextView(context);
                ViewFactory.applyTextSize(20.0F, 1, titleView);
                titleView.setTextColor(Theme.w0(Theme.j5, resourcesProvider));
                titleView.setGravity(Gravity.CENTER);
                secondaryObject=titleView;

                addView(titleView, ViewLayoutParams.linearParamsGravityIntMargins(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER_HORIZONTAL,
                        0,
                        2,
                        0,
                        0
                ));

                final TextView descriptionView = new TextView(context);
                contentView = descriptionView;
                descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                descriptionView.setTextColor(Theme.w0(Theme.j5, resourcesProvider));
                descriptionView.setGravity(Gravity.CENTER);

                addView(descriptionView, ViewLayoutParams.linearParamsGravityIntMargins(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER_HORIZONTAL,
                        0,
                        9,
                        0,
                        18
                ));

                break;
            }
            // Any other type in this constructor gets a 100-unit circular image (radius 50) over
            // particles in a 150-tall frame, plus text that can show links.
            default:
                setOrientation(VERTICAL);

                final FrameLayout frameLayout = new FrameLayout(context);

                frameLayout.setClipChildren(false);
                frameLayout.setClipToPadding(false);

                frameLayout.addView(
                        new StarParticlesView(context, 70, 0),
                        ViewLayoutParams.frameParamsHeight(
                                -1.0F,
                                -1
                        )
                );

                final BackupImageView imageView = new BackupImageView(context);
                imageView.setRoundRadius(AndroidUtilities.dp(50));
                primaryObject=imageView;

                frameLayout.addView(
                        imageView,
                        ViewLayoutParams.frameParamsWithMargins(
                                100,
                                0,
                                32,
                                0,
                                24,
                                100,
                                Gravity.CENTER
                        )
                );

                addView(
                        frameLayout,
                        ViewLayoutParams.frameParamsHeight(150, -1)
                );

                final TextView titleView = new TextView(context);
                ViewFactory.applyTextSize(20.0F, 1, titleView);
                titleView.setTextColor(Theme.w0(Theme.j5, resourcesProvider));
                titleView.setGravity(Gravity.CENTER);

                secondaryObject=titleView;

                addView(
                        titleView,
                        ViewLayoutParams.linearParamsGravityIntMargins(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                Gravity.CENTER_HORIZONTAL,
                                0, 2, 0, 0
                        )
                );

                // contentView is a qa0 here so a link colour can be set; callers can still cast it
                // to TextView.
                final TextView linkTextView = new qa0(context, resourcesProvider);
                contentView = linkTextView;
                linkTextView.setLinkTextColor(Theme.w0(Theme.gc, resourcesProvider));
                linkTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                linkTextView.setTextColor(Theme.w0(Theme.j5, resourcesProvider));
                linkTextView.setGravity(Gravity.CENTER);

                addView(
                        linkTextView,
                        ViewLayoutParams.linearParamsGravityIntMargins(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                Gravity.CENTER_HORIZONTAL,
                                0, 9, 0, 18
                        )
                );

                break;
        }
    }

    /**
     * The kr argument is named context but only serves as the source of positions for onDraw; the
     * real Context is the second argument.
     */
    public CommunityHeaderView(kr context, Context _context) {
        super(_context);
        this.viewType = 2;
        this.contentView = context;
        // The RectF and Paint are allocated once here and reused on every onDraw, so drawing
        // allocates neither.
        this.primaryObject = new RectF();
        this.secondaryObject = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public CommunityHeaderView(MessageText context, Context _context) {
        super(_context);
        this.viewType = 4;
        this.contentView = context;
        // primaryObject starts null; dispatchDraw creates the GlowRenderer the first time the
        // effect is on.
        this.secondaryObject = new Path();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        switch (this.viewType) {
            case 4:
                MessageText messageText = (MessageText) contentView;
                Path path = (Path) secondaryObject;

                // With the effect off, only the children are drawn and no GlowRenderer is ever
                // created.
                if (messageText.effectEnabled) {
                    // The path is cleared and rebuilt on every frame from the current width and
                    // height, so a resize is picked up on the next draw.
                    path.rewind();

                    final RectF rectF = AndroidUtilities.rectTmp;

                    rectF.set(0, 0, getWidth(), getHeight());
                    // The 13dp rounded clip keeps the glow inside the view's rounded shape.
                    path.addRoundRect(rectF, (float) AndroidUtilities.dp(13), (float) AndroidUtilities.dp(13), Path.Direction.CW);

                    canvas.save();
                    canvas.clipPath(path);

                    if (((GlowRenderer) primaryObject) == null) {
                        primaryObject = new GlowRenderer(1, 250);
                    }

                    final GlowRenderer glow = ((GlowRenderer) primaryObject);

                    glow.setBounds(0, 0, getWidth(), getHeight());
                    glow.size = 30;
                    glow.update();
                    glow.draw(canvas, -1, .85f);

                    // Calling invalidate while drawing schedules another frame, so the glow keeps
                    // animating as long as the effect stays enabled.
                    invalidate();
                    canvas.restore();
                }

                // The children are drawn after restore, so they sit on top of the glow and are not
                // clipped by the rounded path.
                super.dispatchDraw(canvas);

                break;
            default:
                super.dispatchDraw(canvas);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        switch (this.viewType) {
            case 2:
                RectF rect = (RectF) primaryObject;
                Paint paint = (Paint) secondaryObject;

                kr menuRow = (kr) contentView;
                // The colour is read again on every draw, so a theme change shows on the next
                // draw.
                paint.setColor(Theme.w0(Theme.i5, menuRow.c0));
                // The shape starts 13dp left of the left edge of D[0].
                final int startX = menuRow.D[0].getLeft() - AndroidUtilities.dp(13);
                // Width is 91dp, growing by up to 25dp in proportion to E's alpha while E is
                // visible. Example: alpha 0.4 gives 91 + 10 = 101dp; when E is not visible it
                // stays at 91dp.
                int width = (int) (AndroidUtilities.dp(91) + ((menuRow.E.getVisibility() == View.VISIBLE) ? menuRow.E.getAlpha() * AndroidUtilities.dp(25) : 0));
                // The shape spans from 5dp to 37dp, 32dp tall; with a 16dp corner radius both ends
                // are full semicircles, forming a pill.
                rect.set(startX, AndroidUtilities.dp(5), startX + width, AndroidUtilities.dp(37));

                canvas.drawRoundRect(rect, AndroidUtilities.dp(16), AndroidUtilities.dp(16), paint);
                break;
            default:
                // Other view types draw nothing extra here.
                super.onDraw(canvas);
                break;
        }
    }
}
