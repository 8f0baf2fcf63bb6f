/*
 * Decodes the video track of a file region with a MediaCodec decoder chosen for an output color
 * format in supportedColorFormats, converts each frame's bytes and passes them to the listener.
 * prepare finds the track and a matching decoder, sets the requested color format and configures
 * the codec. start runs decodeLoop on its own thread, which feeds samples and drains frames; on
 * the end-of-stream output it stops and releases the codec and extractor and returns. stride and
 * sliceHeight start as the track's width and height and are replaced by the decoder's output
 * format values, and both conversion paths read these fields.
 */
package cn.rongcloud.rtc.codec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import cn.rongcloud.rtc.utils.FinLog;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoDecoder extends MediaDecoderBase {
    /**
     * Pairs a decoder name with the first of its advertised color formats that this class accepts.
     */
    private class CodecMatch {
        public String codecName;
        public int colorFormat;

        public CodecMatch(String codecName, int colorFormat) {
            this.codecName = codecName;
            this.colorFormat = colorFormat;
        }
    }

    /**
     * Output layouts this class accepts; selectCodec matches a decoder's advertised formats
     * against this list.
     */
    private static final int[] supportedColorFormats = new int[]{
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar,
            MediaCodecInfo.CodecCapabilities.COLOR_QCOM_FormatYUV420SemiPlanar,
            MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar,
            2141391876,
            2141391875,
            2141391874,
            2141391873,
    };

    private MediaFormat format = null;
    private Thread decodeThread;
    private MediaCodec codec;
    private MediaExtractor extractor;

    private int width = 0;
    private int height = 0;
    private int stride = 0;
    private int sliceHeight = 0;
    /**
     * Chooses the conversion path in convertFrame.
     */
    private int colorFormat = 0;

    public VideoDecoder() {
        super();

        // Created once in the constructor, so start works only once; starting an already started
        // Thread throws.
        decodeThread = new Thread("DecodeTask") {
            @Override
            public void run() {
                decodeLoop();
            }
        };
    }

    @Override
    public boolean prepare(FileDescriptor fd, long offset, long length) {
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(fd, offset, length);

            int trackIndex = selectTrack(extractor);
            format = extractor.getTrackFormat(trackIndex);
            String mime = format.getString(MediaFormat.KEY_MIME);

            CodecMatch codecMatch = selectCodec(mime);
            if (codecMatch == null) {
                return false;
            }

            // The track format doubles as the codec format, with the color format key overwritten
            // to ask the decoder for the matched layout.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, codecMatch.colorFormat);
            colorFormat = codecMatch.colorFormat;
            width = format.getInteger(MediaFormat.KEY_WIDTH);
            // Stride and slice height default to width and height until the decoder reports real
            // values.
            stride = width;
            height = format.getInteger(MediaFormat.KEY_HEIGHT);
            sliceHeight = height;

            // decoder下支持的mime和Extractor下是相同的，所以这个mime应GetTrackFormat得来
            //绑定mediacodec和format
            codec = MediaCodec.createByCodecName(codecMatch.codecName);
            codec.configure(format, null, null, 0);

        } catch (IOException e) {
            // Codec and extractor are released in separate guarded blocks, so a failure in one
            // still lets the other be released.
            e.printStackTrace();
            if (codec != null) {
                try {
                    codec.release();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            if (extractor != null) {
                try {
                    extractor.release();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return false;
        }

        return true;
    }

    @Override
    public void start() {
        // The codec is started on the decode thread itself, inside decodeLoop.
        decodeThread.start();
    }

    @Override
    public void stop() {

    }

    private void decodeLoop() {
        codec.start();

        while (true) {
            // read a buffer before feeding it to the decoder
            int inputBufferIndex = codec.dequeueInputBuffer(0);
            if (inputBufferIndex >= 0) {
                ByteBuffer inputBuff = codec.getInputBuffers()[inputBufferIndex];
                if (inputBuff != null) {
                    inputBuff.clear();
                    int sampleSize = extractor.readSampleData(inputBuff, 0);

                    if (sampleSize >= 0) {
                        // Presentation times are passed through exactly as the extractor reports
                        // them.
                        codec.queueInputBuffer(inputBufferIndex, 0, sampleSize, extractor.getSampleTime(), extractor.getSampleFlags());
                        extractor.advance();
                    } else {
                        codec.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    }
                }
            }

            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            int outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 10000);

            if (outputBufferIndex >= 0) {
                // The end-of-stream output ends the loop; each cleanup step has its own try, so a
                // failing stop still lets release run.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    try {
                        codec.stop();
                    } catch (Exception e) {
                        FinLog.e("MediaVideoDecoder16", "Media Decoder stop failed" + e.getMessage());
                        e.printStackTrace();
                    }
                    try {
                        codec.release();
                    } catch (Exception e) {
                        FinLog.e("MediaVideoDecoder16", "Media Decoder release failed" + e.getMessage());
                        e.printStackTrace();
                    }
                    try {
                        extractor.release();
                    } catch (Exception e) {
                        FinLog.e("MediaVideoDecoder16", "VideoExtractor release failed" + e.getMessage());
                        e.printStackTrace();
                    }
                    break;
                }
                // 图像需要转出来，自己渲染
                ByteBuffer outputBuff = codec.getOutputBuffers()[outputBufferIndex];
                if (outputBuff == null) {
                    continue;
                }
                // Copies the buffer from its position up to its limit.
                byte[] data = new byte[outputBuff.limit()];
                outputBuff.get(data);
                if (listener != null) {
                    // presentationTimeUs is converted to milliseconds by integer division, e.g.
                    // 33366 µs becomes 33.
                    listener.onFrame(convertFrame(data), stride, sliceHeight, 0, (long) bufferInfo.presentationTimeUs / 1000);
                }
                codec.releaseOutputBuffer(outputBufferIndex, true);
            } else {
                // The output format carries the decoder's actual stride and slice height, which
                // may differ from width and height; a missing or zero key keeps the previous
                // value.
                if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat outputFormat = codec.getOutputFormat();
                    // real size
                    int sliceHeight = outputFormat.containsKey(MediaFormat.KEY_SLICE_HEIGHT) ? outputFormat.getInteger(MediaFormat.KEY_SLICE_HEIGHT) : 0;
                    int stride = outputFormat.containsKey(MediaFormat.KEY_STRIDE) ? outputFormat.getInteger(MediaFormat.KEY_STRIDE) : 0;
                    if (sliceHeight != 0) {
                        this.sliceHeight = sliceHeight;
                    }
                    if (stride != 0) {
                        this.stride = stride;
                    }
                }
            }

        }
    }

    private CodecMatch selectCodec(String inputMime) {
        // Walks the codec list in order and skips encoders. The first decoder that lists the exact
        // mime and advertises a color format in supportedColorFormats wins, with the decoder's own
        // format order deciding preference. If none matches, the result is null and prepare fails.
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);

            if (info == null || info.isEncoder()) {
                continue;
            }

            String[] types = info.getSupportedTypes();
            String codecName = null;
            for (String mime : types) {
                if (mime.equals(inputMime)) {
                    codecName = info.getName();
                    break;
                }
            }

            if (codecName == null) {
                continue;
            }

            // find a codec,check the color format.
            MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(inputMime);
            int[] colorFormats = capabilities.colorFormats;
            // Logs every advertised format in hex for diagnostics only.
            for (int format : colorFormats) {
                Log.i("MediaVideoDecoder16", "ColorFormat: " + Integer.toHexString(format));
            }

            for (int format : capabilities.colorFormats) {
                for (int compatFormat : supportedColorFormats) {
                    if (format == compatFormat) {
                        return new CodecMatch(codecName, format);
                    }
                }
            }
        }

        return null;
    }

    private byte[] convertFrame(byte[] data) {
        // COLOR_FormatYUV420Planar goes to toI420; every other accepted format is treated as
        // interleaved chroma.
        if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
            return toI420(data);
        }

        return swapUvPlanes(data, stride, sliceHeight);
    }

    private byte[] swapUvPlanes(final byte[] data, int stride, int height) {
        // Example with stride 640 and height 480: the Y plane takes 307200 bytes and the buffer
        // 460800; the loop swaps 76800 byte pairs, covering 153600 chroma bytes and reversing the
        // order of each interleaved pair.
        int uvOffset = stride * height;
        byte[] buffer = new byte[stride * height * 3 / 2];

        // copy Y plane field
        System.arraycopy(data, 0, buffer, 0, uvOffset);

        // swap the interleaved chroma bytes
        for (int idx = 0; idx < (uvOffset / 4); idx++) {
            buffer[uvOffset + idx * 2] = data[uvOffset + idx * 2 + 1];
            buffer[uvOffset + idx * 2 + 1] = data[uvOffset + idx * 2];
        }

        return buffer;
    }

    public byte[] toI420(byte[] input) {
        // Lays out a Y plane of pixelsPerPlane bytes, then U and V quarter planes; with 640 by 480
        // that is Y at 0 to 307199, U at 307200 to 383999 and V at 384000 to 460799. The output
        // has the input's length, so any bytes past the three planes stay zero.
        final int pixelsPerPlane = stride * sliceHeight;
        byte[] output = new byte[input.length];

        // copy y plane
        ByteBuffer yBuffer = ByteBuffer.wrap(output, 0, pixelsPerPlane);

        // init
        int uuOffset = pixelsPerPlane;
        // wrap with an offset and length sets the position to the offset and the limit to offset
        // plus length, so each put writes into that window of output.
        ByteBuffer uBuffer = ByteBuffer.wrap(output, uuOffset, pixelsPerPlane / 4);

        int vvOffset = uuOffset + pixelsPerPlane / 4;
        ByteBuffer vBuffer = ByteBuffer.wrap(output, vvOffset, pixelsPerPlane / 4);

        yBuffer.put(input, 0, pixelsPerPlane);
        for (int idx = 0; idx < pixelsPerPlane / 4; idx++) {
            uBuffer.put(input[pixelsPerPlane + idx]);
            vBuffer.put(input[pixelsPerPlane + idx + pixelsPerPlane / 4]);
        }

        return output;
    }
}
