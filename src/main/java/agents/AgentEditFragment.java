/*
 * Edits one custom agent held as an AgentLabel draft. onFragmentCreate looks for a stored custom
 * agent with agentId and uses it as the draft, or builds a blank draft with a random UUID id and
 * the first palette color. createView fills the name, description and instruction inputs and a row
 * of color swatches from that draft; a swatch tap goes through ActionClickListener, which sets
 * selectedColor and calls updateSwatches. save validates the inputs, writes them into the draft,
 * replaces or appends it in a freshly loaded stored list and closes the form; confirmDelete shows
 * the delete dialog reached from the delete button.
 */
package agents;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.UUID;

import app.ai3.AiErrorMessages;
import app.folders.FragmentActionListener;
import app.util.ViewLayoutParams;

import app.views.ViewFactory;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.BulletinFactory;

/**
 * A form for creating, editing or deleting a custom agent: name, description,
 * instructions and avatar color.
 */
public final class AgentEditFragment extends BaseFragment {

    /**
     * Also chooses the action bar title and whether the delete button is added.
     */
    public final String agentId; // null when creating

    /**
     * Field mapping used by this form: id holds the agent id, localizedName and fallbackName
     * hold the name, localizedDescription and fallbackDescription hold the description, prompt
     * holds the instructions, and color holds the avatar color.
     */
    public AgentLabel draft;
    /**
     * Starts as draft.color and changes on swatch taps; it is written back to the draft only by
     * save.
     */
    public int selectedColor;

    public EditTextBoldCursor nameInput;
    public EditTextBoldCursor descriptionInput;
    public EditTextBoldCursor instructionsInput;
    public LinearLayout colorRow;

    public AgentEditFragment(String agentId) {
        super(null);
        this.agentId = agentId;
    }

    @Override
    public boolean onFragmentCreate() {
        if (agentId != null) {
            ArrayList agents = AgentMarket.loadCustomAgents(currentAccount);
            // The loop does not break, so if several stored labels share the id, the last one
            // becomes the draft. Each stored label needs a non-null id.
            for (Object item : agents) {
                AgentLabel label = (AgentLabel) item;
                if (label.id.equals(agentId)) draft = label;
            }
        }
        if (draft == null) {
            // A fresh random id means save finds no stored match and appends this draft.
            AgentLabel label = new AgentLabel(UUID.randomUUID().toString(), false);
            // AgentMarket.colors must have at least one entry here, and at least eight for the
            // swatch loop in createView.
            int color = AgentMarket.colors[0];
            label.fallbackName = "";
            label.localizedName = "";
            label.fallbackDescription = "";
            label.localizedDescription = "";
            label.prompt = "";
            label.color = color;
            draft = label;
        }
        selectedColor = draft.color;
        return super.onFragmentCreate();
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(AiErrorMessages.localize(
                agentId == null ? "创建智能体" : "编辑智能体",
                agentId == null ? "New agent" : "Edit agent"));
        actionBar.n().a(1, R.drawable.ic_ab_done)
                .setContentDescription(AiErrorMessages.localize("保存", "Save"));
        actionBar.setActionBarMenuOnItemClick(new FragmentActionListener(this, 15));

        ScrollView scrollView = new ScrollView(context);
        scrollView.setBackgroundColor(getThemedColor(Theme.d6));
        fragmentView = scrollView;

        LinearLayout content = ViewFactory.createLinearLayout(context, LinearLayout.VERTICAL);
        content.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(12),
                AndroidUtilities.dp(20), AndroidUtilities.dp(24));
        scrollView.addView(content);

        content.addView(createLabel(context, AiErrorMessages.localize("名称", "Name")));
        nameInput = createInput(context,
                AiErrorMessages.localize("例如：只用英文回答的翻译官", "e.g. English-only translator"), false);
        // Length limits are 30 chars for the name, 100 for the description and 4000 for the
        // instructions; LengthFilter counts UTF-16 chars, so some emoji use two.
        nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        nameInput.setText(draft.displayName());
        content.addView(nameInput, ViewLayoutParams.linearParamsMargins(0, 4, 0, 16,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        content.addView(createLabel(context, AiErrorMessages.localize("简介", "Description")));
        descriptionInput = createInput(context,
                AiErrorMessages.localize("一句话说明它做什么", "One line about what it does"), false);
        descriptionInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // A localized draft shows localizedDescription or fallbackDescription depending on the
        // locale. Otherwise localizedDescription is shown, with null turned into "".
        descriptionInput.setText(draft.isLocalized
                ? AiErrorMessages.localize(draft.localizedDescription, draft.fallbackDescription)
                : (draft.localizedDescription != null ? draft.localizedDescription : ""));
        content.addView(descriptionInput, ViewLayoutParams.linearParamsMargins(0, 4, 0, 16,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        content.addView(createLabel(context, AiErrorMessages.localize("指令", "Instructions")));
        instructionsInput = createInput(context, AiErrorMessages.localize(
                "告诉它是谁、怎么回答，例如：你是翻译官，无论用户说什么语言，都只用英文回答。",
                "Who it is and how to answer, e.g. You are a translator. Always answer in English only."), true);
        instructionsInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4000)});
        // A new draft has an empty prompt, so the hint text shows.
        instructionsInput.setText(draft.prompt);
        content.addView(instructionsInput, ViewLayoutParams.linearParamsMargins(0, 4, 0, 16,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        content.addView(createLabel(context, AiErrorMessages.localize("头像颜色", "Avatar color")));
        colorRow = new LinearLayout(context);
        colorRow.setOrientation(LinearLayout.HORIZONTAL);
        // Reads the first eight palette entries, so colors needs at least eight. Each tag
        // holds the Integer color read back on click and in updateSwatches.
        for (int i = 0; i < 8; i++) {
            int color = AgentMarket.colors[i];
            View swatch = new View(context);
            swatch.setTag(color);
            // Every swatch shares action 0; which color is chosen comes only from the tag of the
            // clicked view.
            swatch.setOnClickListener(new ActionClickListener(this, 0));
            colorRow.addView(swatch, ViewLayoutParams.linearParamsMargins(0, 6, 10, 6, 32, 32));
        }
        content.addView(colorRow);
        // Draws the swatches once now so the starting selectedColor is ringed before any tap.
        updateSwatches();

        // Only an agent opened by id gets a delete button; a new draft has nothing stored to
        // delete.
        if (agentId != null) {
            TextView deleteButton = new TextView(context);
            deleteButton.setText(AiErrorMessages.localize("删除智能体", "Delete agent"));
            deleteButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            deleteButton.setTextColor(getThemedColor(Theme.p7));
            deleteButton.setGravity(Gravity.CENTER);
            deleteButton.setPadding(0, AndroidUtilities.dp(12), 0, AndroidUtilities.dp(12));
            deleteButton.setBackground(Theme.g0(getThemedColor(Theme.i6), 2, -1));
            // Action 1 makes ActionClickListener call confirmDelete with the draft and a
            // DelayedTask completion.
            deleteButton.setOnClickListener(new ActionClickListener(this, 1));
            content.addView(deleteButton, ViewLayoutParams.linearParamsMargins(0, 24, 0, 0,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return fragmentView;
    }

    /**
     * Static and reads the input fields, so it needs createView to have run first.
     */
    public static void save(AgentEditFragment fragment) {
        String name = fragment.nameInput.getText().toString().trim();
        String instructions = fragment.instructionsInput.getText().toString().trim();
        // Name is checked before instructions, so with both blank only the name field shakes and
        // its message shows; whitespace-only text counts as blank because of the trim above.
        if (TextUtils.isEmpty(name)) {
            AndroidUtilities.shakeViewSpring(fragment.nameInput, 4);
            BulletinFactory.b0(fragment).t(AiErrorMessages.localize("请填写名称", "Please enter a name"), null).j();
            return;
        }
        if (TextUtils.isEmpty(instructions)) {
            AndroidUtilities.shakeViewSpring(fragment.instructionsInput, 4);
            BulletinFactory.b0(fragment).t(AiErrorMessages.localize("请填写指令", "Please enter instructions"), null).j();
            return;
        }
        AgentLabel draft = fragment.draft;
        // The description is optional; an empty one is stored as "".
        String description = fragment.descriptionInput.getText().toString().trim();
        int color = fragment.selectedColor;
        // Both name fields and both description fields get the same typed text, so either locale
        // shows what was entered.
        draft.fallbackName = name;
        draft.localizedName = name;
        draft.fallbackDescription = description;
        draft.localizedDescription = description;
        draft.prompt = instructions;
        draft.color = color;

        // Replace the stored copy of this agent, or append it when it is new.
        int account = fragment.currentAccount;
        // Reloads the stored list before writing. Every entry whose id equals the draft id is
        // replaced, and the draft is appended only if none matched.
        ArrayList agents = AgentMarket.loadCustomAgents(account);
        boolean found = false;
        for (int i = 0; i < agents.size(); i++) {
            if (((AgentLabel) agents.get(i)).id.equals(draft.id)) {
                agents.set(i, draft);
                found = true;
            }
        }
        if (!found) agents.add(draft);
        AgentMarket.saveCustomAgents(account, agents);
        // Reached only after a successful write; every validation failure returns above and leaves
        // the form open.
        fragment.finishFragment();
    }

    /**
     * Static so any BaseFragment can show it. The Delete button's handler receives the fragment,
     * the agent and completion; the Cancel button gets no listener.
     */
    public static void confirmDelete(BaseFragment fragment, AgentLabel agent, Runnable completion) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getParentActivity(), 0, fragment.getResourceProvider());
        builder.a.Q = AiErrorMessages.localize("删除智能体", "Delete agent");
        // The agent's displayName is quoted in the message in both language variants.
        builder.a.S = AiErrorMessages.localize(
                "「" + agent.displayName() + "」和它的对话都会删除。",
                "\"" + agent.displayName() + "\" and its chat will be deleted.");
        builder.l(AiErrorMessages.localize("删除", "Delete"),
                new androidx.car.app.utils.a_2(fragment, agent, completion, 15));
        builder.h(AiErrorMessages.localize("取消", "Cancel"), null);
        // builder.a is the dialog being built; it is the same object that is shown and then
        // searched for the button.
        AlertDialog dialog = builder.a;
        fragment.showDialog(dialog);

        // The button is looked up only after showDialog, and the result is null-checked before its
        // text color is changed.
        TextView button = (TextView) dialog.d(-1);
        if (button != null) button.setTextColor(Theme.w0(Theme.q7, fragment.getResourceProvider()));
    }

    // === Building blocks ===

    public EditTextBoldCursor createInput(Context context, String hint, boolean multiline) {
        EditTextBoldCursor input = new EditTextBoldCursor(context);
        input.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        input.setTextColor(getThemedColor(Theme.G6));
        input.setHintTextColor(getThemedColor(Theme.H6));
        input.setCursorColor(getThemedColor(Theme.G6));
        input.setHint(hint);
        input.setBackground(Theme.U(context, false));
        input.setPadding(0, AndroidUtilities.dp(6), 0, AndroidUtilities.dp(8));
        // Multiline inputs show 4 to 12 lines with text starting at the top left; all other inputs
        // are single-line.
        if (multiline) {
            input.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            input.setMinLines(4);
            input.setMaxLines(12);
            input.setGravity(Gravity.TOP | Gravity.LEFT);
        } else {
            input.setSingleLine(true);
        }
        return input;
    }

    public TextView createLabel(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        label.setTypeface(AndroidUtilities.bold());
        label.setTextColor(getThemedColor(Theme.L6));
        return label;
    }

    /**
     * Rebuilds every swatch's oval from its Integer tag, adding a 3dp ring and the "Selected"
     * description only where the tag equals selectedColor. Matching is exact int equality, so a
     * draft color outside the eight shown palette entries leaves no swatch marked.
     */
    public void updateSwatches() {
        for (int i = 0; i < colorRow.getChildCount(); i++) {
            View swatch = colorRow.getChildAt(i);
            int color = (Integer) swatch.getTag();
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(color);
            if (color == selectedColor) {
                drawable.setStroke(AndroidUtilities.dp(3), getThemedColor(Theme.G6));
            }
            swatch.setBackground(drawable);
            swatch.setContentDescription(color == selectedColor
                    ? AiErrorMessages.localize("已选", "Selected") : null);
        }
    }
}
