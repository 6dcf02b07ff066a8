/*
 * Stand-in for the native Opus/Ogg writer behind org.telegram.luckgram.callrec.CallRecOpusEncoder
 * (the messenger client's native library, outside code). Encodes 48 kHz mono 16-bit frames with
 * Debian's libopus and writes them as an Ogg Opus file (RFC 7845) with Debian's libogg.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <ogg/ogg.h>
#include <opus/opus.h>

#define FRAME 960

typedef struct {
    FILE *file;
    OpusEncoder *enc;
    ogg_stream_state os;
    int rate;
    int preskip;
    ogg_int64_t granule;   /* samples written, pre-skip included */
    ogg_int64_t packetno;
    unsigned char *pending; /* last encoded packet, written once the next one (or the end) is known */
    int pending_len;
    unsigned char out[4000];
} Writer;

static int write_pages(Writer *w, int flush) {
    ogg_page page;
    while (flush ? ogg_stream_flush(&w->os, &page) : ogg_stream_pageout(&w->os, &page)) {
        if (fwrite(page.header, 1, page.header_len, w->file) != (size_t) page.header_len
                || fwrite(page.body, 1, page.body_len, w->file) != (size_t) page.body_len) {
            return 0;
        }
    }
    return 1;
}

static int put_packet(Writer *w, unsigned char *data, int len, int eos, int flush) {
    ogg_packet p;
    memset(&p, 0, sizeof p);
    p.packet = data;
    p.bytes = len;
    p.b_o_s = w->packetno == 0;
    p.e_o_s = eos;
    p.granulepos = w->packetno < 2 ? 0 : w->granule;
    p.packetno = w->packetno++;
    ogg_stream_packetin(&w->os, &p);
    return write_pages(w, flush);
}

static void le16(unsigned char *p, int v) { p[0] = v & 255; p[1] = (v >> 8) & 255; }
static void le32(unsigned char *p, unsigned v) { le16(p, v & 65535); le16(p + 2, v >> 16); }

static void release(Writer *w) {
    if (w->file) fclose(w->file);
    if (w->enc) opus_encoder_destroy(w->enc);
    ogg_stream_clear(&w->os);
    free(w->pending);
    free(w);
}

JNIEXPORT jlong JNICALL Java_org_telegram_luckgram_callrec_CallRecOpusEncoder_nCreate(JNIEnv *env, jclass cls, jstring path, jint rate, jint bitrate) {
    int err = 0;
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    Writer *w = calloc(1, sizeof(Writer));
    w->file = fopen(p, "wb");
    (*env)->ReleaseStringUTFChars(env, path, p);
    w->enc = opus_encoder_create(rate, 1, OPUS_APPLICATION_VOIP, &err);
    ogg_stream_init(&w->os, (int) (time(NULL) ^ (long) w));
    if (!w->file || err != OPUS_OK) {
        release(w);
        return 0;
    }
    opus_encoder_ctl(w->enc, OPUS_SET_BITRATE(bitrate));
    opus_encoder_ctl(w->enc, OPUS_GET_LOOKAHEAD(&w->preskip));
    w->rate = rate;
    w->granule = w->preskip;
    unsigned char head[19] = {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd', 1, 1};
    le16(head + 10, w->preskip);
    le32(head + 12, rate);
    unsigned char tags[8 + 4 + 7 + 4] = {'O', 'p', 'u', 's', 'T', 'a', 'g', 's'};
    le32(tags + 8, 7);
    memcpy(tags + 12, "callrec", 7);
    le32(tags + 19, 0);
    if (!put_packet(w, head, sizeof head, 0, 1) || !put_packet(w, tags, sizeof tags, 0, 1)) {
        release(w);
        return 0;
    }
    return (jlong) (intptr_t) w;
}

/* size is in bytes; a short frame is padded with silence, the granule counts only real samples. */
JNIEXPORT jint JNICALL Java_org_telegram_luckgram_callrec_CallRecOpusEncoder_nWriteFrame(JNIEnv *env, jclass cls, jlong handle, jobject buffer, jint size) {
    Writer *w = (Writer *) (intptr_t) handle;
    const opus_int16 *src = (*env)->GetDirectBufferAddress(env, buffer);
    int n = size / 2;
    if (!w || !src || n <= 0 || n > FRAME) return 0;
    opus_int16 pcm[FRAME];
    memset(pcm, 0, sizeof pcm);
    memcpy(pcm, src, n * 2);
    int len = opus_encode(w->enc, pcm, FRAME, w->out, sizeof w->out);
    if (len < 0) return 0;
    if (w->pending && !put_packet(w, w->pending, w->pending_len, 0, 0)) return 0;
    w->granule += n;
    w->pending = realloc(w->pending, len);
    memcpy(w->pending, w->out, len);
    w->pending_len = len;
    return 1;
}

JNIEXPORT jboolean JNICALL Java_org_telegram_luckgram_callrec_CallRecOpusEncoder_nFinish(JNIEnv *env, jclass cls, jlong handle) {
    Writer *w = (Writer *) (intptr_t) handle;
    if (!w) return JNI_FALSE;
    int ok = !w->pending || put_packet(w, w->pending, w->pending_len, 1, 1);
    ok = write_pages(w, 1) && ok;
    ok = fflush(w->file) == 0 && ok;
    release(w);
    return ok ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL Java_org_telegram_luckgram_callrec_CallRecOpusEncoder_nDestroy(JNIEnv *env, jclass cls, jlong handle) {
    Writer *w = (Writer *) (intptr_t) handle;
    if (w) release(w);
}
