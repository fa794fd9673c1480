/*
 * convertWavToAmr first checks that an AMR-NB encoder exists, then has readPcm turn the whole WAV
 * into 8 kHz mono samples in memory. It configures a MediaCodec encoder, writes the AMR file
 * header, and loops: each pass feeds the next slice of samples into an input buffer and drains one
 * output buffer to the file. The loop stops once the encoder signals end of stream, and the
 * finally block stops and releases the codec on every path.
 */
package cn.fenbevel.qufalv.util;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * WAV (16-bit PCM) to AMR-NB through the platform's own "audio/3gpp" encoder. AMR-NB takes 8 kHz
 * mono, so other rates and stereo input are reduced to that first. Where the platform has no such
 * encoder, or the WAV cannot be read, the conversion logs and returns false; no exception reaches
 * the caller.
 */
public class WavToAmrUtil {

    private static final String TAG = "WavToAmrUtil";
    private static final String MIME_AMR_NB = MediaFormat.MIMETYPE_AUDIO_AMR_NB;
    private static final int AMR_SAMPLE_RATE = 8000;
    /**
     * Bit rate requested from the encoder, in bits per second.
     */
    private static final int AMR_BIT_RATE = 12200;
    /**
     * Each dequeue waits at most 10 ms, so one pass of the loop can feed or drain without blocking
     * for good.
     */
    private static final long TIMEOUT_US = 10000;

    /**
     * 将 wav 文件转换为 amr 文件，同步执行，成功返回 true
     */
    public static boolean convertWavToAmr(String wavPath, String amrPath) {
        MediaCodec codec = null;
        try {
            if (!hasEncoder()) {
                Log.e(TAG, "No AMR-NB encoder on this platform");
                return false;
            }
            // readPcm's IOException falls through to the catch below, which logs it and returns
            // false.
            byte[] pcm = readPcm(wavPath);

            MediaFormat format = MediaFormat.createAudioFormat(MIME_AMR_NB, AMR_SAMPLE_RATE, 1);
            format.setInteger(MediaFormat.KEY_BIT_RATE, AMR_BIT_RATE);
            codec = MediaCodec.createEncoderByType(MIME_AMR_NB);
            // The encode flag makes this codec an encoder; no surface or crypto is used.
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();

            try (OutputStream outputStream = new FileOutputStream(amrPath)) {
                // AMR 文件头
                outputStream.write("#!AMR\n".getBytes("US-ASCII"));
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                int offset = 0;
                boolean inputDone = false;
                boolean outputDone = false;
                // Exits only when an output buffer carries the end-of-stream flag; input is fed
                // only until the last slice is queued.
                while (!outputDone) {
                    if (!inputDone) {
                        int inputIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                        if (inputIndex >= 0) {
                            ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
                            inputBuffer.clear();
                            // Fills as much of the buffer as remains in pcm; with empty pcm, size
                            // is 0 and end of stream is queued at once.
                            int size = Math.min(inputBuffer.remaining(), pcm.length - offset);
                            inputBuffer.put(pcm, offset, size);
                            // offset / 2 is the count of 16-bit samples already queued; e.g.
                            // offset 3200 gives 1600 samples, which is 200000 µs at 8 kHz.
                            long presentationTimeUs = (offset / 2) * 1000000L / AMR_SAMPLE_RATE;
                            offset += size;
                            if (offset >= pcm.length) {
                                // Flagging the last slice tells the encoder to flush, which leads
                                // it to mark its final output buffer with end of stream.
                                codec.queueInputBuffer(inputIndex, 0, size, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                inputDone = true;
                            } else {
                                codec.queueInputBuffer(inputIndex, 0, size, presentationTimeUs, 0);
                            }
                        }
                    }
                    int outputIndex = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
                    if (outputIndex >= 0) {
                        // Config buffers and empty buffers are skipped, so only encoded frames
                        // follow the header.
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && bufferInfo.size > 0) {
                            ByteBuffer outputBuffer = codec.getOutputBuffer(outputIndex);
                            byte[] frame = new byte[bufferInfo.size];
                            // Output data starts at bufferInfo.offset; get(frame) then copies
                            // exactly bufferInfo.size bytes.
                            outputBuffer.position(bufferInfo.offset);
                            outputBuffer.get(frame);
                            outputStream.write(frame);
                        }
                        // Every dequeued output buffer is released, whether written or not, so the
                        // encoder can reuse it.
                        codec.releaseOutputBuffer(outputIndex, false);
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            outputDone = true;
                        }
                    }
                }
            }
            // The finally block still runs after this return, so the codec is released on success
            // too.
            return true;
        } catch (Exception e) {
            Log.e(TAG, "convertWavToAmr failed: " + e.getMessage());
            return false;
        } finally {
            if (codec != null) {
                try {
                    // stop can throw if the codec was created but never started, for example when
                    // configure failed; it is ignored so release still runs.
                    codec.stop();
                } catch (Exception ignored) {
                }
                codec.release();
            }
        }
    }

    private static boolean hasEncoder() {
        // REGULAR_CODECS lists codecs usable on this device for normal playback and recording.
        MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        for (MediaCodecInfo info : codecList.getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                // Case-insensitive match against the AMR-NB MIME type.
                if (type.equalsIgnoreCase(MIME_AMR_NB)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the "fmt " and "data" chunks of a 16-bit PCM WAV and returns 8 kHz mono little-endian
     * samples (channels averaged, rate reduced by picking the nearest sample).
     */
    private static byte[] readPcm(String wavPath) throws IOException {
        byte[] wav;
        try (InputStream inputStream = new FileInputStream(wavPath)) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, read);
            }
            wav = byteArrayOutputStream.toByteArray();
        }
        // WAV header fields and samples are little-endian.
        ByteBuffer byteBuffer = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        // Requires at least the 12-byte header, with the RIFF tag at byte 0 and the WAVE tag at
        // byte 8.
        if (wav.length < 12 || byteBuffer.getInt(0) != 0x46464952 || byteBuffer.getInt(8) != 0x45564157) {
            throw new IOException("not a RIFF/WAVE file");
        }
        // Defaults that apply when no "fmt " chunk comes before the "data" chunk.
        int channels = 1;
        int sampleRate = AMR_SAMPLE_RATE;
        int bitsPerSample = 16;
        int dataOffset = -1;
        int dataSize = 0;
        int position = 12;
        // Chunks start at byte 12, each with an 8-byte header of id and size.
        while (position + 8 <= wav.length) {
            int chunkId = byteBuffer.getInt(position);
            int chunkSize = byteBuffer.getInt(position + 4);
            if (chunkId == 0x20746d66) { // "fmt "
                // Channel count, sample rate and bit depth are read at fixed offsets 10, 12 and 22
                // from the chunk start.
                channels = byteBuffer.getShort(position + 10);
                sampleRate = byteBuffer.getInt(position + 12);
                bitsPerSample = byteBuffer.getShort(position + 22);
            } else if (chunkId == 0x61746164) { // "data"
                dataOffset = position + 8;
                // Capped at the bytes actually in the file, for headers that claim more data than
                // is present.
                dataSize = Math.min(chunkSize, wav.length - dataOffset);
                break;
            }
            // Chunk bodies are padded to an even length; e.g. a 17-byte chunk moves the next one
            // 26 bytes on.
            position += 8 + chunkSize + (chunkSize & 1);
        }
        // Only 16-bit samples are accepted; other bit depths end the conversion with false.
        if (dataOffset < 0 || bitsPerSample != 16 || channels < 1 || sampleRate <= 0) {
            throw new IOException("unsupported WAV format");
        }
        // One frame holds one 2-byte sample per channel; e.g. 176400 bytes of 44100 Hz stereo
        // gives 44100 frames, so 8000 output samples.
        int frameCount = dataSize / (2 * channels);
        int outCount = (int) ((long) frameCount * AMR_SAMPLE_RATE / sampleRate);
        byte[] pcm = new byte[outCount * 2];
        ByteBuffer out = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < outCount; i++) {
            // Picks source frame floor(i × rate / 8000); at 44100 Hz output sample 1 takes frame
            // 5, and no filtering is applied.
            int frame = (int) ((long) i * sampleRate / AMR_SAMPLE_RATE);
            int sum = 0;
            for (int c = 0; c < channels; c++) {
                // getShort returns signed samples, and the int sum has room for many channels
                // without overflow.
                sum += byteBuffer.getShort(dataOffset + (frame * channels + c) * 2);
            }
            // Integer division truncates toward zero, giving the average of the channels.
            out.putShort((short) (sum / channels));
        }
        return pcm;
    }
}
