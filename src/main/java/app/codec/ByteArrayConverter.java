/*
 * Casts objects to byte arrays as a Transform, holds two shared instances, and fills an
 * EncoderBuilder with 200 pairings of a key class to an encoder singleton. The eagerly built
 * defaultInstance uses mode 1, while lazyInstance stays null until initInstance creates a mode-0
 * instance under the class lock. registerEncoders reads each encoder's INSTANCE field, so every
 * encoder class not yet initialized runs its static block there, and the encoders shown here
 * register a MessageType descriptor with ClassRegistry at that moment. The mode field is stored,
 * but apply returns the same cast in every mode.
 */
package app.codec;

import app.config.EncoderBuilder;
import app.transform.Transform;

/**
 * Implements Transform through apply alone; registerEncoders reads no field of this object, so any
 * instance, whatever its mode, fills a builder identically.
 */
public final class ByteArrayConverter implements Transform {
    /**
     * Created by the static block with mode 1 and final, so it is set once class initialization
     * finishes and cannot be reassigned.
     */
    public static final ByteArrayConverter defaultInstance;
    /**
     * Null until initInstance runs, so code reading it before that call gets null; in the code
     * here only initInstance assigns it, and only while it is still null.
     */
    public static ByteArrayConverter lazyInstance;
    /**
     * Stored unchanged from the constructor and read only by apply's switch; defaultInstance
     * carries 1 and lazyInstance 0.
     */
    public final int mode;

    static {
        // Runs once, when the class is first initialized, so defaultInstance exists before any
        // static method such as initInstance can run.
        defaultInstance = new ByteArrayConverter(1);
    }

    /**
     * No range check: any int is kept, and values other than 2 fall to apply's default branch.
     */
    public ByteArrayConverter(int mode) {
        this.mode = mode;
    }

    /**
     * The class lock makes the null check and the assignment one step, so concurrent first calls
     * create a single mode-0 instance. Example: threads A and B call together, A assigns the
     * instance, and B then finds it non-null and returns without creating another; every later
     * call also does nothing.
     */
    public static synchronized void initInstance() {
        if (lazyInstance == null) {
            lazyInstance = new ByteArrayConverter(0);
        }
    }

    /**
     * Hands back the argument itself typed as a byte array; nothing is copied or converted.
     */
    @Override
    public Object apply(Object o) {
        // Both branches perform the same cast, so modes 0, 1, 2 or any other value give identical
        // results: null passes through as null, and a non-byte[] argument throws
        // ClassCastException.
        switch (this.mode) {
            case 2:
                return (byte[])o;
            default:
                return (byte[])o;
        }
    }

    /**
     * Makes 200 register calls in a fixed order, one per line, each pairing a Class literal with a
     * static INSTANCE singleton, so every builder filled here shares the same encoder objects;
     * calling it twice on one builder repeats all 200 calls, and what repeats do is up to
     * EncoderBuilder.
     */
    public void registerEncoders(EncoderBuilder encoderBuilder) {
        // Each INSTANCE read, starting here, runs that encoder class's static initializer if it
        // has not run yet, and this happens before register is invoked, so the line order here
        // sets the order in which those initializers execute.
        encoderBuilder.register(AcaciaRecord.class, AcaciaEncoder.INSTANCE);
        encoderBuilder.register(AlderRecord.class, AlderEncoder.INSTANCE);
        encoderBuilder.register(AlmondRecord.class, AlmondEncoder.INSTANCE);
        encoderBuilder.register(AshRecord.class, AshEncoder.INSTANCE);
        encoderBuilder.register(AspenRecord.class, AspenEncoder.INSTANCE);
        encoderBuilder.register(BalsaRecord.class, BalsaEncoder.INSTANCE);
        encoderBuilder.register(BambooRecord.class, BambooEncoder.INSTANCE);
        encoderBuilder.register(BanyanRecord.class, BanyanEncoder.INSTANCE);
        encoderBuilder.register(BaobabRecord.class, BaobabEncoder.INSTANCE);
        encoderBuilder.register(BeechRecord.class, BeechEncoder.INSTANCE);
        encoderBuilder.register(BirchRecord.class, BirchEncoder.INSTANCE);
        encoderBuilder.register(BoxwoodRecord.class, BoxwoodEncoder.INSTANCE);
        encoderBuilder.register(CedarRecord.class, CedarEncoder.INSTANCE);
        encoderBuilder.register(CherryRecord.class, CherryEncoder.INSTANCE);
        encoderBuilder.register(ChestnutRecord.class, ChestnutEncoder.INSTANCE);
        encoderBuilder.register(CypressRecord.class, CypressEncoder.INSTANCE);
        encoderBuilder.register(EbonyRecord.class, EbonyEncoder.INSTANCE);
        // Keys need not be ...Record classes: InferenceEvent, InputSettings and ErrorEvent are
        // registered the same way.
        encoderBuilder.register(InferenceEvent.class, InferenceEncoder.INSTANCE);
        encoderBuilder.register(InputSettings.class, InputSettingsEncoder.INSTANCE);
        // The encoder name does not mirror the key here, ErrorEvent going to ErrorCodeEncoder, so
        // matching by name finds nothing for this pair.
        encoderBuilder.register(ErrorEvent.class, ErrorCodeEncoder.INSTANCE);
        encoderBuilder.register(ElderRecord.class, ElderEncoder.INSTANCE);
        // Loading EntryEncoder here registers its one-level MessageType descriptor around
        // ValueEncoder(1) with ClassRegistry before this register call receives the instance.
        encoderBuilder.register(EntryRecord.class, EntryEncoder.INSTANCE);
        encoderBuilder.register(ElmRecord.class, ElmEncoder.INSTANCE);
        encoderBuilder.register(EucalyptusRecord.class, EucalyptusEncoder.INSTANCE);
        // NestedEntryEncoder3Beta's static block, run here if not already run, registers three
        // MessageType layers with index 3 outside index 2.
        encoderBuilder.register(NestedEntryRecord3Beta.class, NestedEntryEncoder3Beta.INSTANCE);
        // The first load of NestedEntryEncoder5 registers five MessageType layers carrying indices
        // 5, 4, 3 and 2 from the outside in.
        encoderBuilder.register(NestedEntryRecord5.class, NestedEntryEncoder5.INSTANCE);
        encoderBuilder.register(FigRecord.class, FigEncoder.INSTANCE);
        encoderBuilder.register(FirRecord.class, FirEncoder.INSTANCE);
        encoderBuilder.register(GinkgoRecord.class, GinkgoEncoder.INSTANCE);
        // The value is DelayedRunnable.INSTANCE, from a class not named ...Encoder; register gets
        // whatever object that field holds, as also for ChatDownloadState, IndexedStripView,
        // TextValueHolder, BackupSettingsFragment, BackupResultHandler, BackupFragment,
        // VersionParser and VersionUtils further down.
        encoderBuilder.register(DelayedRunnableRecord.class, DelayedRunnable.INSTANCE);
        encoderBuilder.register(HawthornRecord.class, HawthornEncoder.INSTANCE);
        encoderBuilder.register(HemlockRecord.class, HemlockEncoder.INSTANCE);
        encoderBuilder.register(HickoryRecord.class, HickoryEncoder.INSTANCE);
        encoderBuilder.register(HornbeamRecord.class, HornbeamEncoder.INSTANCE);
        encoderBuilder.register(JuniperRecord.class, JuniperEncoder.INSTANCE);
        encoderBuilder.register(KapokRecord.class, KapokEncoder.INSTANCE);
        encoderBuilder.register(LarchRecord.class, LarchEncoder.INSTANCE);
        encoderBuilder.register(LemonRecord.class, LemonEncoder.INSTANCE);
        encoderBuilder.register(LindenRecord.class, LindenEncoder.INSTANCE);
        encoderBuilder.register(LocustRecord.class, LocustEncoder.INSTANCE);
        encoderBuilder.register(MagnoliaRecord.class, MagnoliaEncoder.INSTANCE);
        encoderBuilder.register(MahoganyRecord.class, MahoganyEncoder.INSTANCE);
        encoderBuilder.register(MapleRecord.class, MapleEncoder.INSTANCE);
        encoderBuilder.register(ChatDownloadStateRecord.class, ChatDownloadState.INSTANCE);
        encoderBuilder.register(NestedRecordDepth2B.class, NestedEncoderDepth2B.INSTANCE);
        encoderBuilder.register(OakRecord.class, OakEncoder.INSTANCE);
        encoderBuilder.register(PearRecord.class, PearEncoder.INSTANCE);
        encoderBuilder.register(NestedRecordDepth3B.class, NestedEncoderDepth3B.INSTANCE);
        encoderBuilder.register(PecanRecord.class, PecanEncoder.INSTANCE);
        encoderBuilder.register(IndexedStripViewRecord.class, IndexedStripView.INSTANCE);
        encoderBuilder.register(PineRecord.class, PineEncoder.INSTANCE);
        encoderBuilder.register(PlumRecord.class, PlumEncoder.INSTANCE);
        encoderBuilder.register(PoplarRecord.class, PoplarEncoder.INSTANCE);
        encoderBuilder.register(RedwoodRecord.class, RedwoodEncoder.INSTANCE);
        encoderBuilder.register(SandalwoodRecord.class, SandalwoodEncoder.INSTANCE);
        encoderBuilder.register(SequoiaRecord.class, SequoiaEncoder.INSTANCE);
        encoderBuilder.register(SpruceRecord.class, SpruceEncoder.INSTANCE);
        encoderBuilder.register(SumacRecord.class, SumacEncoder.INSTANCE);
        encoderBuilder.register(SycamoreRecord.class, SycamoreEncoder.INSTANCE);
        encoderBuilder.register(TamarindRecord.class, TamarindEncoder.INSTANCE);
        encoderBuilder.register(TeakRecord.class, TeakEncoder.INSTANCE);
        encoderBuilder.register(WalnutRecord.class, WalnutEncoder.INSTANCE);
        encoderBuilder.register(WillowRecord.class, WillowEncoder.INSTANCE);
        encoderBuilder.register(YewRecord.class, YewEncoder.INSTANCE);
        // BackupController, TextFormatter and BaseLockableView are used directly as keys, each
        // with a matching ...Encoder value.
        encoderBuilder.register(BackupController.class, BackupControllerEncoder.INSTANCE);
        encoderBuilder.register(TextFormatter.class, TextFormatterEncoder.INSTANCE);
        encoderBuilder.register(BaseLockableView.class, BaseLockableViewEncoder.INSTANCE);
        encoderBuilder.register(AgateRecord.class, AgateEncoder.INSTANCE);
        encoderBuilder.register(AmethystRecord.class, AmethystEncoder.INSTANCE);
        encoderBuilder.register(BasaltRecord.class, BasaltEncoder.INSTANCE);
        encoderBuilder.register(BerylRecord.class, BerylEncoder.INSTANCE);
        encoderBuilder.register(CobaltRecord.class, CobaltEncoder.INSTANCE);
        encoderBuilder.register(CoralRecord.class, CoralEncoder.INSTANCE);
        encoderBuilder.register(DiamondRecord.class, DiamondEncoder.INSTANCE);
        encoderBuilder.register(EmeraldRecord.class, EmeraldEncoder.INSTANCE);
        encoderBuilder.register(FlintRecord.class, FlintEncoder.INSTANCE);
        encoderBuilder.register(GarnetRecord.class, GarnetEncoder.INSTANCE);
        encoderBuilder.register(PagerHost.class, PagerHostEncoder.INSTANCE);
        encoderBuilder.register(GraniteRecord.class, GraniteEncoder.INSTANCE);
        encoderBuilder.register(GraphiteRecord.class, GraphiteEncoder.INSTANCE);
        encoderBuilder.register(TextValueHolderRecord.class, TextValueHolder.INSTANCE);
        encoderBuilder.register(MarbleRecord.class, MarbleEncoder.INSTANCE);
        encoderBuilder.register(MicaRecord.class, MicaEncoder.INSTANCE);
        encoderBuilder.register(ObsidianRecord.class, ObsidianEncoder.INSTANCE);
        encoderBuilder.register(OnyxRecord.class, OnyxEncoder.INSTANCE);
        encoderBuilder.register(PumiceRecord.class, PumiceEncoder.INSTANCE);
        encoderBuilder.register(QuartzRecord.class, QuartzEncoder.INSTANCE);
        encoderBuilder.register(SapphireRecord.class, SapphireEncoder.INSTANCE);
        encoderBuilder.register(SlateRecord.class, SlateEncoder.INSTANCE);
        encoderBuilder.register(TopazRecord.class, TopazEncoder.INSTANCE);
        encoderBuilder.register(TurquoiseRecord.class, TurquoiseEncoder.INSTANCE);
        encoderBuilder.register(ZirconRecord.class, ZirconEncoder.INSTANCE);
        encoderBuilder.register(GypsumRecord.class, GypsumEncoder.INSTANCE);
        encoderBuilder.register(FeldsparRecord.class, FeldsparEncoder.INSTANCE);
        encoderBuilder.register(TalcRecord.class, TalcEncoder.INSTANCE);
        // NestedEntryEncoder6 registers six MessageType layers, indices 6 down to 2, when first
        // loaded here.
        encoderBuilder.register(NestedEntryRecord6.class, NestedEntryEncoder6.INSTANCE);
        encoderBuilder.register(ChalkRecord.class, ChalkEncoder.INSTANCE);
        encoderBuilder.register(ShaleRecord.class, ShaleEncoder.INSTANCE);
        encoderBuilder.register(PyriteRecord.class, PyriteEncoder.INSTANCE);
        encoderBuilder.register(MalachiteRecord.class, MalachiteEncoder.INSTANCE);
        encoderBuilder.register(CinnabarRecord.class, CinnabarEncoder.INSTANCE);
        encoderBuilder.register(DolomiteRecord.class, DolomiteEncoder.INSTANCE);
        // EntryEncoderAlt registers the same one-level shape as EntryEncoder, but with its own new
        // ValueEncoder(1), so ClassRegistry receives two separate descriptor objects.
        encoderBuilder.register(EntryRecordAlt.class, EntryEncoderAlt.INSTANCE);
        encoderBuilder.register(GalenaRecord.class, GalenaEncoder.INSTANCE);
        encoderBuilder.register(HematiteRecord.class, HematiteEncoder.INSTANCE);
        encoderBuilder.register(AlbatrossRecord.class, AlbatrossEncoder.INSTANCE);
        encoderBuilder.register(BitternRecord.class, BitternEncoder.INSTANCE);
        // NestedEntryEncoder3Delta registers the same three-layer shape as 3Beta, again built from
        // fresh objects.
        encoderBuilder.register(NestedEntryRecord3Delta.class, NestedEntryEncoder3Delta.INSTANCE);
        // ChatInputView is the only key paired with NestedEntryEncoder2Beta, so this line is where
        // that encoder's two-layer descriptor is first registered, unless something loaded the
        // class earlier.
        encoderBuilder.register(ChatInputView.class, NestedEntryEncoder2Beta.INSTANCE);
        encoderBuilder.register(StoryViewerHost.class, StoryViewerHostEncoder.INSTANCE);
        encoderBuilder.register(BluejayRecord.class, BluejayEncoder.INSTANCE);
        encoderBuilder.register(BuntingRecord.class, BuntingEncoder.INSTANCE);
        encoderBuilder.register(BuzzardRecord.class, BuzzardEncoder.INSTANCE);
        encoderBuilder.register(BackupSettingsFragmentRecord.class, BackupSettingsFragment.INSTANCE);
        encoderBuilder.register(CardinalRecord.class, CardinalEncoder.INSTANCE);
        encoderBuilder.register(CondorRecord.class, CondorEncoder.INSTANCE);
        encoderBuilder.register(CormorantRecord.class, CormorantEncoder.INSTANCE);
        encoderBuilder.register(CraneRecord.class, CraneEncoder.INSTANCE);
        encoderBuilder.register(CrowRecord.class, CrowEncoder.INSTANCE);
        encoderBuilder.register(CuckooRecord.class, CuckooEncoder.INSTANCE);
        encoderBuilder.register(CurlewRecord.class, CurlewEncoder.INSTANCE);
        encoderBuilder.register(BackupResultHandlerRecord.class, BackupResultHandler.INSTANCE);
        encoderBuilder.register(DoveRecord.class, DoveEncoder.INSTANCE);
        // NestedEntryEncoder4 adds four MessageType layers, with indices 4, 3 and 2.
        encoderBuilder.register(NestedEntryRecord4.class, NestedEntryEncoder4.INSTANCE);
        encoderBuilder.register(EagleRecord.class, EagleEncoder.INSTANCE);
        encoderBuilder.register(EgretRecord.class, EgretEncoder.INSTANCE);
        encoderBuilder.register(FalconRecord.class, FalconEncoder.INSTANCE);
        encoderBuilder.register(FinchRecord.class, FinchEncoder.INSTANCE);
        encoderBuilder.register(FlamingoRecord.class, FlamingoEncoder.INSTANCE);
        encoderBuilder.register(GannetRecord.class, GannetEncoder.INSTANCE);
        encoderBuilder.register(GoldfinchRecord.class, GoldfinchEncoder.INSTANCE);
        encoderBuilder.register(GooseRecord.class, GooseEncoder.INSTANCE);
        encoderBuilder.register(GrouseRecord.class, GrouseEncoder.INSTANCE);
        encoderBuilder.register(GullRecord.class, GullEncoder.INSTANCE);
        encoderBuilder.register(HarrierRecord.class, HarrierEncoder.INSTANCE);
        encoderBuilder.register(HawkRecord.class, HawkEncoder.INSTANCE);
        encoderBuilder.register(HeronRecord.class, HeronEncoder.INSTANCE);
        encoderBuilder.register(HoopoeRecord.class, HoopoeEncoder.INSTANCE);
        encoderBuilder.register(BackupFragmentRecord.class, BackupFragment.INSTANCE);
        encoderBuilder.register(IbisRecord.class, IbisEncoder.INSTANCE);
        // This is a third three-layer registration, from NestedEntryEncoder3.
        encoderBuilder.register(NestedEntryRecord3.class, NestedEntryEncoder3.INSTANCE);
        encoderBuilder.register(JackdawRecord.class, JackdawEncoder.INSTANCE);
        // NestedEntryEncoder2Gamma, and 2Alt and 2 further down, each register the same two-layer
        // shape as 2Beta.
        encoderBuilder.register(NestedEntryRecord2Gamma.class, NestedEntryEncoder2Gamma.INSTANCE);
        encoderBuilder.register(KestrelRecord.class, KestrelEncoder.INSTANCE);
        encoderBuilder.register(KingfisherRecord.class, KingfisherEncoder.INSTANCE);
        // ActionOwner, ItemCallbacks and NotificationBuilder, like PagerHost, StoryViewerHost,
        // StoryFragment, StoryRequestHandler and ToastBuilder elsewhere, are keyed directly with a
        // matching ...Encoder.
        encoderBuilder.register(ActionOwner.class, ActionOwnerEncoder.INSTANCE);
        encoderBuilder.register(ItemCallbacks.class, ItemCallbacksEncoder.INSTANCE);
        encoderBuilder.register(NotificationBuilder.class, NotificationBuilderEncoder.INSTANCE);
        encoderBuilder.register(LarkRecord.class, LarkEncoder.INSTANCE);
        encoderBuilder.register(NestedEntryRecord2Alt.class, NestedEntryEncoder2Alt.INSTANCE);
        encoderBuilder.register(MagpieRecord.class, MagpieEncoder.INSTANCE);
        encoderBuilder.register(MallardRecord.class, MallardEncoder.INSTANCE);
        encoderBuilder.register(NightingaleRecord.class, NightingaleEncoder.INSTANCE);
        encoderBuilder.register(OrioleRecord.class, OrioleEncoder.INSTANCE);
        encoderBuilder.register(OspreyRecord.class, OspreyEncoder.INSTANCE);
        encoderBuilder.register(OwlRecord.class, OwlEncoder.INSTANCE);
        encoderBuilder.register(StoryFragment.class, StoryFragmentEncoder.INSTANCE);
        encoderBuilder.register(ParrotRecord.class, ParrotEncoder.INSTANCE);
        encoderBuilder.register(PelicanRecord.class, PelicanEncoder.INSTANCE);
        encoderBuilder.register(PetrelRecord.class, PetrelEncoder.INSTANCE);
        encoderBuilder.register(PheasantRecord.class, PheasantEncoder.INSTANCE);
        encoderBuilder.register(PigeonRecord.class, PigeonEncoder.INSTANCE);
        encoderBuilder.register(StoryRequestHandler.class, StoryRequestHandlerEncoder.INSTANCE);
        encoderBuilder.register(NestedEntryRecord2.class, NestedEntryEncoder2.INSTANCE);
        encoderBuilder.register(PloverRecord.class, PloverEncoder.INSTANCE);
        encoderBuilder.register(PuffinRecord.class, PuffinEncoder.INSTANCE);
        encoderBuilder.register(QuailRecord.class, QuailEncoder.INSTANCE);
        encoderBuilder.register(RavenRecord.class, RavenEncoder.INSTANCE);
        encoderBuilder.register(RookRecord.class, RookEncoder.INSTANCE);
        encoderBuilder.register(SandpiperRecord.class, SandpiperEncoder.INSTANCE);
        encoderBuilder.register(SparrowRecord.class, SparrowEncoder.INSTANCE);
        encoderBuilder.register(StarlingRecord.class, StarlingEncoder.INSTANCE);
        encoderBuilder.register(StorkRecord.class, StorkEncoder.INSTANCE);
        encoderBuilder.register(SwallowRecord.class, SwallowEncoder.INSTANCE);
        encoderBuilder.register(VersionParserRecord.class, VersionParser.INSTANCE);
        encoderBuilder.register(SwanRecord.class, SwanEncoder.INSTANCE);
        encoderBuilder.register(TernRecord.class, TernEncoder.INSTANCE);
        encoderBuilder.register(ToastBuilder.class, ToastBuilderEncoder.INSTANCE);
        encoderBuilder.register(ThrushRecord.class, ThrushEncoder.INSTANCE);
        encoderBuilder.register(ToucanRecord.class, ToucanEncoder.INSTANCE);
        encoderBuilder.register(WarblerRecord.class, WarblerEncoder.INSTANCE);
        encoderBuilder.register(VersionUtilsRecord.class, VersionUtils.INSTANCE);
        encoderBuilder.register(WrenRecord.class, WrenEncoder.INSTANCE);
        encoderBuilder.register(AnchovyRecord.class, AnchovyEncoder.INSTANCE);
        encoderBuilder.register(BarracudaRecord.class, BarracudaEncoder.INSTANCE);
        encoderBuilder.register(CarpRecord.class, CarpEncoder.INSTANCE);
        encoderBuilder.register(CodRecord.class, CodEncoder.INSTANCE);
        encoderBuilder.register(EelRecord.class, EelEncoder.INSTANCE);
        encoderBuilder.register(FlounderRecord.class, FlounderEncoder.INSTANCE);
        encoderBuilder.register(HaddockRecord.class, HaddockEncoder.INSTANCE);
        encoderBuilder.register(HalibutRecord.class, HalibutEncoder.INSTANCE);
        encoderBuilder.register(HerringRecord.class, HerringEncoder.INSTANCE);
        encoderBuilder.register(MackerelRecord.class, MackerelEncoder.INSTANCE);
        // NestedEntryEncoder3Gamma, and 5Alt on the next line, repeat the three- and five-layer
        // shapes already registered above.
        encoderBuilder.register(NestedEntryRecord3Gamma.class, NestedEntryEncoder3Gamma.INSTANCE);
        encoderBuilder.register(NestedEntryRecord5Alt.class, NestedEntryEncoder5Alt.INSTANCE);
        encoderBuilder.register(MarlinRecord.class, MarlinEncoder.INSTANCE);
        encoderBuilder.register(PerchRecord.class, PerchEncoder.INSTANCE);
        encoderBuilder.register(PikeRecord.class, PikeEncoder.INSTANCE);
        encoderBuilder.register(SalmonRecord.class, SalmonEncoder.INSTANCE);
        // NestedEntryEncoder11, registered last, builds eleven MessageType layers, the deepest of
        // the nested encoders shown.
        encoderBuilder.register(NestedEntryRecord11.class, NestedEntryEncoder11.INSTANCE);
    }
}
