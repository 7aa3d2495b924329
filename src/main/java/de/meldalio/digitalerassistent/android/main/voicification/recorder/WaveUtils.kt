package de.meldalio.digitalerassistent.android.main.voicification.recorder

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Builds the canonical 44-byte RIFF header for 16 kHz, 16-bit, mono PCM. All multi-byte fields are
 * little-endian.
 */
object WaveUtils {

    // Hardcoded RIFF WAVE format values
    private const val byteRate = 32000
    private const val sampleRate = 16000
    private const val format: Short = 1 // PCM
    private const val channels: Short = 1 // Mono
    /**
     * blockAlign = channels * bitsPerSample / 8 = 1 * 2 = 2, and byteRate = sampleRate *
     * blockAlign = 16000 * 2 = 32000, so these values must change together.
     */
    private const val blockAlign: Short = 2
    private const val bitsPerSample: Short = 16
    /**
     * 36 = 4 ("WAVE") + 8 (fmt chunk header) + 16 (fmt body) + 8 (data chunk header).
     */
    private const val chunkSize = 36 // Default bei 0 Datenbytes
    private const val subChunkSize = 16 // Default bei nur PCM

    @Throws(IOException::class)
    private fun writeInt(output: DataOutputStream, value: Int) {
        // write(int) keeps only the low 8 bits, so each shift emits one byte, lowest first.
        // DataOutputStream.writeInt would write big-endian instead.
        output.write(value shr 0)
        output.write(value shr 8)
        output.write(value shr 16)
        output.write(value shr 24)
    }

    @Throws(IOException::class)
    private fun writeShort(output: DataOutputStream, value: Short) {
        output.write(value.toInt() shr 0)
        output.write(value.toInt() shr 8)
    }

    @Throws(IOException::class)
    private fun writeString(output: DataOutputStream, value: String) {
        for (i in value.indices) {
            // Each char is cut to its low byte, so only ASCII tags come out intact.
            output.write(value[i].code)
        }
    }

    /**
     * Creates a default wav header for 16k 16bit mono (pcm) format without any audio data.
     *
     * Can be used as a data source for the websocket as a first message.
     */
    @Throws(IOException::class)
    fun createWavHeader(): ByteArrayOutputStream {
        val header = ByteArrayOutputStream()

        // Size 0 makes both length fields claim no audio, because the total length is unknown
        // while streaming.
        addWaveHeader(0, DataOutputStream(header))

        return header
    }

    @Throws(IOException::class)
    private fun addWaveHeader(size: Int, out: DataOutputStream) {
        // RIFF
        writeString(out, "RIFF") // Chunk ID
        // Counts every byte after the first 8. For example, one second of audio (32000 bytes)
        // gives 32036.
        writeInt(out, chunkSize + size) // Chunk Size
        writeString(out, "WAVE") // Format
        // FMT
        writeString(out, "fmt ") // Sub chunk ID
        writeInt(out, subChunkSize) // Sub chunk size
        writeShort(out, format) // AudioFormat
        writeShort(out, channels)
        writeInt(out, sampleRate)
        writeInt(out, byteRate)
        writeShort(out, blockAlign)
        writeShort(out, bitsPerSample)

        // DATA
        writeString(out, "data")
        writeInt(out, size)
    }


    @Throws(IOException::class)
    fun rawToWav(input: InputStream, outputFilePath: String) {
        input.use { inputStream ->
            DataOutputStream(FileOutputStream(File(outputFilePath))).use { outputStream ->
                val size: Int = inputStream.available()
                addWaveHeader(size, outputStream)
                val buffer: ByteBuffer = ByteBuffer.allocate(size)
                while (inputStream.available() > 0) {
                    buffer.put(inputStream.read().toByte())
                }
                outputStream.write(buffer.array())
            }
        }
    }

    /**
     * Returns the largest signed sample, not the largest magnitude, so all-negative audio gives a
     * negative result. An odd trailing byte is ignored, and an empty array gives 0.
     */
    fun calculateAmplitudeMax(data: ByteArray): Int {
        val shorts = ShortArray(data.size / 2)
        // to turn bytes to shorts as either big endian or little endian.
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts)

        return shorts.maxOrNull()?.toInt() ?: 0
    }

    /**
     * Deletes the temp file at the given path.
     */
    fun deleteTempFile(filePath: String) {
        // A missing file makes delete() return false without throwing. The result is ignored.
        File(filePath).delete()
    }
}
