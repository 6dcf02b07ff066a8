/*
 * Builds, once when the class is initialized, an ordered list of feature entries, each with a key,
 * a section number, a boolean, and Chinese and English titles and descriptions. Some entries also
 * get ScreenFactory indices for the objects they build, and handler objects with their own
 * indices, before register appends them. Readers of features see entries in registration order,
 * grouped by section numbers 1 to 7 that follow the banner comments. The list is public and
 * mutable, and register does not check for duplicate keys.
 */
package app.ai3;

import app.callbacks.CallbackHandler;
import app.ui.extras.ToolActionHandler;

import java.util.ArrayList;

/**
 * Holds only static members, so callers use it through the class without an instance.
 */
public abstract class FeatureCatalog {
    /**
     * Filled by the static block during class initialization, before other code can read the
     * class; later register calls append after the built-in entries, and anyone holding the
     * reference can change it.
     */
    public final static ArrayList<AiNoticeData> features = new ArrayList<>();

    static {
        /*------------------  账号与聊天  ------------------*/

        AiNoticeData storeRestrictions = new AiNoticeData(
                "store_restrictions_off",
                1,
                false,
                "受限频道",
                "Store-restricted channels",
                "查看只在商店版 Telegram 中被隐藏的频道和群组；点进去可调整「显示 18+ 内容」",
                "View channels and groups hidden only in store versions of Telegram; tap for the 18+ content setting"
        );
        // Index 0 makes ScreenFactory build a ThemeActivity of basic type for this entry.
        storeRestrictions.screenFactory = new ScreenFactory(0);
        // ToolActionHandler indices 3 to 6 are each used once in this catalog: 3 here, 4 and 5 on
        // double_bottom, 6 on call_recording.
        storeRestrictions.toolAction = new ToolActionHandler(3);
        // register runs only after every field is set, so the entry is complete when it joins the
        // list.
        register(storeRestrictions);

        // Section number 1 covers both the account-and-chat banner and the Pro banner below.
        AiNoticeData accountBackup = new AiNoticeData(
                "account_backup",
                1,
                true,
                "账号备份",
                "Account backup",
                "把账号导出为加密文件，换手机后导入",
                "Export accounts to an encrypted file and import them on a new phone"
        );
        // Index 1 yields a BackupFragment built with -1 and false.
        accountBackup.screenFactory = new ScreenFactory(1);
        register(accountBackup);

        // double_bottom is the only entry with four extras: two screen factories and two tool
        // actions.
        AiNoticeData doubleBottom = new AiNoticeData(
                "double_bottom",
                1,
                false,
                "双重空间",
                "Double space",
                "用第二个密码解锁时只显示选定的账号",
                "A second passcode that shows only the accounts you pick"
        );
        // Index 2 builds a DoubleBottomFragment.
        doubleBottom.screenFactory = new ScreenFactory(2);
        doubleBottom.toolAction = new ToolActionHandler(4);
        // secondaryAction and altScreenFactory are set on no other entry in this catalog.
        doubleBottom.secondaryAction = new ToolActionHandler(5);
        // Index 3 returns the Boolean from DoubleBottomHelper.isDoubleBottomEnabled instead of a
        // screen, so code calling altScreenFactory must not cast its result to a fragment.
        doubleBottom.altScreenFactory = new ScreenFactory(3);
        register(doubleBottom);

        /*------------------  Pro 专属  ------------------*/

        AiNoticeData proCommunity = new AiNoticeData(
                "pro_community",
                1,
                true,
                "Pro 社群",
                "Pro community",
                "Luckgram Pro 页显示「加入 Pro 社群」，一键进 Pro 用户私密群",
                "Show \"Join the Pro community\" on the Luckgram Pro page to join the private Pro group"
        );
        // Index 4 builds a ProFragment; this is the only entry under the Pro banner.
        proCommunity.screenFactory = new ScreenFactory(4);
        register(proCommunity);

        /*------------------  输入与消息操作  ------------------*/

        register(new AiNoticeData(
                "compact_input_bar",
                2,
                true,
                "精简输入栏",
                "Compact input bar",
                "输入栏只留表情、语音和「+」，附件和 Luckgram 功能都在「+」面板里",
                "Keep only emoji, voice and \"+\" in the input bar; attachments and Luckgram tools live in the \"+\" panel"
        ));

        // Section number 2 spans both the input banner and the translation banner. This entry's
        // dependence on compact_input_bar exists only in its description text; nothing here links
        // the two keys.
        register(new AiNoticeData(
                "wechat_voice_bar",
                2,
                true,
                "按住说话",
                "Hold to talk",
                "输入框左边切换成「按住 说话」：松开发送，左滑取消，右滑转文字（需开启精简输入栏）",
                "Switch the input field to \"Hold to talk\": release to send, slide left to cancel, right to convert to text (needs the compact input bar)"
        ));

        // Entries passed straight to register get no screen factory or handlers here.
        register(new AiNoticeData(
                "select_all_from_sender",
                2,
                true,
                "全选某人的消息",
                "Select all from sender",
                "长按消息一次选中这个人在本聊天的全部消息",
                "Long-press a message to select everything its sender wrote here"
        ));

        // image_ocr and image_translate are separate keys with no link to each other in this
        // catalog.
        register(new AiNoticeData(
                "image_ocr",
                2,
                true,
                "图片识别文字",
                "Text in images",
                "长按图片「识别文字」，本机识别后可复制、翻译、问 AI",
                "Long-press a photo to recognize its text on the device, then copy, translate or ask AI"
        ));

        register(new AiNoticeData(
                "save_to_saved",
                2,
                true,
                "一键收藏",
                "Save in one tap",
                "消息菜单里一点就存到收藏夹",
                "Save a message to Saved Messages straight from its menu"
        ));

        /*------------------  翻译  ------------------*/

        AiNoticeData translateOut = new AiNoticeData(
                "translate_out",
                2,
                true,
                "发送前翻译",
                "Translate before sending",
                "按聊天开启：写自己的语言，发出去的是对方的语言（输入框「中 → EN」）",
                "Per chat: write in your language, send in theirs (\"中 → EN\" in the input field)"
        );
        // Index 5 builds TranslateOutSettingsPage, a different class from the fragment used by the
        // two translation entries that follow.
        translateOut.screenFactory = new ScreenFactory(5);
        register(translateOut);

        AiNoticeData translateIn = new AiNoticeData(
                "translate_in",
                2,
                true,
                "收到消息翻译",
                "Translate received messages",
                "长按或点消息旁的图标，译文显示在原文下方",
                "Long-press or tap the icon next to a message; the translation appears below the original"
        );
        // translate_in and image_translate share TranslationSettingsFragment, told apart by its
        // argument: 0 here, 1 for images.
        translateIn.screenFactory = new ScreenFactory(6);
        register(translateIn);

        // The variable velvaVio holds the image_translate entry; only the key string identifies it
        // in the list.
        AiNoticeData velvaVio = new AiNoticeData(
                "image_translate",
                2,
                true,
                "图片翻译",
                "Translate images",
                "把图片里的文字翻译后覆盖显示在原图上；只发送识别出的文字，不上传图片",
                "Shows the translation over the text in an image; only the recognized text is sent, never the image"
        );
        // Index 7 passes 1 to the same fragment class that translate_in gets with 0.
        velvaVio.screenFactory = new ScreenFactory(7);
        register(velvaVio);

        AiNoticeData quickReplies = new AiNoticeData(
                "quick_replies",
                2,
                true,
                "快捷回复",
                "Quick replies",
                "把常用回复存成模板，输入框里一点就填入",
                "Save frequent replies as templates and insert them with one tap"
        );
        // Index 8 builds a QuickRepliesFragment.
        quickReplies.screenFactory = new ScreenFactory(8);
        register(quickReplies);

        /*------------------  媒体与通话  ------------------*/

        AiNoticeData callRecording = new AiNoticeData(
                "call_recording",
                3,
                false,
                "通话录音",
                "Call recording",
                "一对一通话中录音，挂断后保存到收藏夹",
                "Record one-on-one calls and save them to Saved Messages"
        );
        // Index 9 builds CallRecordingSettingsFragment; together with ToolActionHandler 6, this
        // makes it the only section-3 entry with extras.
        callRecording.screenFactory = new ScreenFactory(9);
        callRecording.toolAction = new ToolActionHandler(6);
        register(callRecording);

        // Section number 3 has just two entries, this one and call_recording.
        register(new AiNoticeData(
                "round_video_from_gallery",
                3,
                true,
                "相册视频发成圆形视频",
                "Gallery video as round video",
                "附件菜单里选一个视频，可作为圆形视频发送",
                "Send a video from the gallery as a round video message"
        ));

        /*------------------  聊天管理  ------------------*/

        AiNoticeData ralneDor = new AiNoticeData(
                "hidden_chats",
                4,
                true,
                "隐藏聊天",
                "Hidden chats",
                "把聊天从列表里藏起来，下拉列表找回",
                "Hide chats from the list; pull down to find them"
        );
        // Index 10 builds RalneDorSettings for the hidden_chats entry held in ralneDor.
        ralneDor.screenFactory = new ScreenFactory(10);
        // CallbackHandler indices 3 and 4 go to hidden_chats and xray_core, the only two entries
        // given a callbackHandler.
        ralneDor.callbackHandler = new CallbackHandler(3);
        register(ralneDor);

        // Section number 4 spans both the chat-management banner and the user-profile banner.
        register(new AiNoticeData(
                "chat_plus_menu",
                4,
                true,
                "扫一扫和代理配置",
                "Scan and proxy settings",
                "聊天列表「⋮」菜单最上面：扫一扫加好友、代理配置",
                "At the top of the chat list's \"⋮\" menu: scan to add friends, proxy settings"
        ));

        // Its description strings also carry the license notices for the embedded components, in
        // both languages, so edits must keep the two in step.
        AiNoticeData xrayCore = new AiNoticeData(
                "xray_core",
                4,
                true,
                "内置代理内核",
                "Built-in proxy core",
                "在 App 内运行 Xray，可直接使用 VLESS、VMess、Trojan、Shadowsocks 节点；只代理 Luckgram 自己的流量，不用 VPN。开源组件：Xray-core（MPL-2.0，github.com/XTLS/Xray-core）、libXray（MIT，github.com/XTLS/libXray）",
                "Runs Xray inside the app so VLESS, VMess, Trojan and Shadowsocks nodes work; only Luckgram's own traffic, no VPN. Open source: Xray-core (MPL-2.0, github.com/XTLS/Xray-core), libXray (MIT, github.com/XTLS/libXray)"
        );
        // xray_core gets a callback handler but no screen factory.
        xrayCore.callbackHandler = new CallbackHandler(4);
        register(xrayCore);

        AiNoticeData userNotes = new AiNoticeData(
                "user_notes",
                4,
                true,
                "私人备注",
                "Private notes",
                "给联系人、群组和频道写只有自己能看到的备注",
                "Notes about contacts, groups and channels that only you can see"
        );
        // Index 11 builds a NotesListFragment.
        userNotes.screenFactory = new ScreenFactory(11);
        register(userNotes);

        // keyword_folders, like both profile entries after it, carries no extras.
        register(new AiNoticeData(
                "keyword_folders",
                4,
                true,
                "关键词文件夹",
                "Keyword folders",
                "按关键词自动归类聊天（只在本机）",
                "Group chats by keyword (this device only)"
        ));

        /*------------------  用户资料  ------------------*/

        register(new AiNoticeData(
                "profile_details",
                4,
                true,
                "资料详情",
                "Profile details",
                "资料页显示 ID、大致注册时间，简介里的链接可以点开",
                "Show ID and approximate registration date; links in bios are clickable"
        ));

        register(new AiNoticeData(
                "shared_activity",
                4,
                true,
                "共同群动态",
                "Activity in shared groups",
                "用户资料页显示对方最近在共同群组里发的消息",
                "Show a user's recent messages in your groups in common on their profile"
        ));

        /*------------------  附近与广场  ------------------*/

        register(new AiNoticeData(
                "nearby",
                5,
                true,
                "附近的人",
                "People Nearby",
                "「发现」里的入口：找到附近同样开启的 Luckgram 用户",
                "Entry in Discover: find Luckgram users nearby who turned it on"
        ));

        // Section number 5 holds nearby and square; only square gets a screen factory.
        AiNoticeData square = new AiNoticeData(
                "square",
                5,
                true,
                "广场",
                "Square",
                "「发现」里的入口：所有 Luckgram 用户的公开动态，发图文短帖、点赞、评论",
                "Entry in Discover: a public feed for all Luckgram users with short posts, likes and comments"
        );
        // Index 12 matches no case in ScreenFactory and reaches its default branch, which builds
        // SquareFeedFragment.
        square.screenFactory = new ScreenFactory(12);
        register(square);

        /*------------------  AI 基础设施  ------------------*/

        register(new AiNoticeData(
                "ai_assistant",
                6,
                true,
                "AI 助手",
                "AI assistant",
                "聊天列表顶部的「AI」按钮：提问、总结、改写、讲解、解题",
                "The \"AI\" button on the chat list: ask, summarize, rewrite, explain, solve"
        ));

        // Section number 6 runs across both AI banners: twelve entries, none given a screen
        // factory or handler.
        register(new AiNoticeData(
                "ai_image",
                6,
                true,
                "AI 画图",
                "AI images",
                "在 AI 助手里描述画面生成图片，可发送、保存、重画",
                "Describe a picture in the AI assistant; send, save or redraw it"
        ));

        register(new AiNoticeData(
                "ai_agents",
                6,
                true,
                "AI 智能体",
                "AI agents",
                "AI 助手里的旅行规划师、文案写手等，也能自己创建",
                "Travel planner, copywriter and more in the AI assistant, or make your own"
        ));

        register(new AiNoticeData(
                "ai_agent_market",
                6,
                true,
                "智能体市场",
                "Agent market",
                "「智能体」里的「市场」：按分类浏览、搜索更多智能体，部分 Pro 专享",
                "\"Market\" in Agents: browse and search more agents by category, some for Pro"
        ));

        register(new AiNoticeData(
                "ai_assistant_row",
                6,
                true,
                "聊天列表置顶「Luckgram AI」",
                "Pin \"Luckgram AI\" in the chat list",
                "在聊天列表顶部显示一行 AI 助手入口",
                "Show an AI assistant row at the top of the chat list"
        ));

        /*------------------  AI 写作与语音  ------------------*/

        register(new AiNoticeData(
                "ai_writing",
                6,
                true,
                "AI 写作",
                "AI writing",
                "输入框里的 ✦ 按钮：润色、更正式、更友好、更简短、修正语法",
                "The ✦ button in the message field: polish, formal, friendly, shorter, grammar"
        ));

        // ai_post and ai_reply describe items in the same ✦ menu as ai_writing, but each is its
        // own key here.
        register(new AiNoticeData(
                "ai_post",
                6,
                true,
                "AI 写帖子",
                "AI posts",
                "有发帖权限的频道里，✦ 菜单的「写帖子」：按频道风格生成帖子",
                "\"Write a post\" in the ✦ menu of channels you can post in, in the channel's style"
        ));

        register(new AiNoticeData(
                "ai_reply",
                6,
                true,
                "AI 回复",
                "AI reply",
                "✦ 菜单里的「帮我回复」：根据对话和草稿给出 3 条候选",
                "\"Help me reply\" in the ✦ menu: 3 suggestions from the chat and your draft"
        ));

        // free_transcribe and dictation are plain entries with true as their boolean argument.
        register(new AiNoticeData(
                "free_transcribe",
                6,
                true,
                "免费语音转文字",
                "Free voice-to-text",
                "不需要会员，把语音消息和圆形视频转成文字",
                "Transcribe voice and video messages without Premium"
        ));

        register(new AiNoticeData(
                "dictation",
                6,
                true,
                "语音输入",
                "Voice input",
                "输入框旁的按钮，说话即可输入文字",
                "A button in the message field to type by speaking"
        ));

        // dictation_ai_tidy is the only section-6 entry with false as its boolean argument; the
        // other entries with false are store_restrictions_off, double_bottom, call_recording and
        // debug_demo. Its link to dictation exists only in its text.
        register(new AiNoticeData(
                "dictation_ai_tidy",
                6,
                false,
                "语音输入 AI 整理",
                "Tidy voice input with AI",
                "去掉口头禅、补全标点，语言不变",
                "Remove filler words and add punctuation, same language"
        ));

        register(new AiNoticeData(
                "ai_summary",
                6,
                true,
                "聊天总结",
                "Chat summary",
                "未读多时一键总结要点，点引用跳回原消息，还能就这些消息提问",
                "Summarize many unread messages, jump to the source, ask about them"
        ));

        /*------------------  测试用  ------------------*/

        AiNoticeData debugDemo = new AiNoticeData(
                "debug_demo",
                7,
                false,
                "测试开关",
                "Test switch",
                "仅用于验证开关框架，不影响任何功能",
                "Only for testing the switch framework; changes nothing"
        );
        // testOnly is set only on this entry, the sole member of section 7.
        debugDemo.testOnly = true;
        // As the last register call in the static block, debug_demo always ends the built-in
        // entries.
        register(debugDemo);
    }

    /**
     * Appends without checking the key, a null or an earlier registration, so passing the same
     * entry twice lists it twice; being public, it lets code elsewhere add entries after the
     * built-in ones.
     */
    public static void register(AiNoticeData item) {
        features.add(item);
    }
}
