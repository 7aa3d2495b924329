/*
 * Assigns a quality Classification to a finished speed test. It uses a TFLite model per network
 * type when that model loaded, and the round-trip-time fallback otherwise. The constructor tries
 * once to load the WiFi and cellular models. classifyMeasurement then picks a model by network
 * type, builds features with ClassifierMapper, runs the interpreter, and writes the model ID and
 * class onto the result object itself. Results of other network types pass through untouched.
 */
package de.meldalio.collect.android.collector.speedtest.classification;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.google.common.base.Function;

import de.meldalio.collect.android.collector.speedtest.R;
import de.meldalio.collect.android.collector.speedtest.model.SpeedTestResult;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.classification.Classification;

import io.reactivex.Single;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.AbstractMap;

import org.tensorflow.lite.Interpreter;

import timber.log.Timber;

public class SpeedTestClassifier {

    /**
     * Raw resources holding the models. Their resource entry names become the model IDs recorded
     * on results.
     */
    public static final int WIFI_MODEL_ID = R.raw.fe_ml_model_wifi_android_v_1_2_0;
    public static final int CELLULAR_MODEL_ID = R.raw.fe_ml_model_cell_android_v_2_1_0;

    /**
     * The models emit one row of six scores, read as classes 1 to 6.
     */
    private static final int MODEL_OUTPUT_SHAPE = 6;
    private static final int MODEL_OUTPUT_COUNT = 1;

    /**
     * Each interpreter stays null when the native library is absent or loading fails, and a null
     * interpreter selects the fallback.
     */
    private Interpreter mWifiInterpreter;
    private String mWifiModelId;
    private Interpreter mCellularInterpreter;
    private String mCellularModelId;

    public SpeedTestClassifier(Context context) {
        // Interpreters are only created if the native TFLite library is bundled with the app
        File file = new File(context.getApplicationInfo().nativeLibraryDir + "/libtensorflowlite_jni.so");
        if (file.isFile() && file.exists()) {
            // Models load WiFi first, then cellular, so a cellular failure keeps the WiFi
            // interpreter and only cellular uses the fallback. IllegalArgumentException is what
            // loadModelFile throws on a read failure. LinkageError includes UnsatisfiedLinkError
            // when native code cannot be linked.
            try {
                AbstractMap.SimpleEntry<String, Integer> fileProps = SpeedTestClassifierUtil.getModelIdAndFilePath(context, WIFI_MODEL_ID);
                mWifiModelId = fileProps.getKey();
                mWifiInterpreter = new Interpreter(loadModelFile(context, fileProps.getValue()));
                fileProps = SpeedTestClassifierUtil.getModelIdAndFilePath(context, CELLULAR_MODEL_ID);
                mCellularModelId = fileProps.getKey();
                mCellularInterpreter = new Interpreter(loadModelFile(context, fileProps.getValue()));
            } catch (IllegalArgumentException | LinkageError e) {
                // Interpreters that failed to load stay null -> classification fallback is used
                Timber.e(e, "Failed to load classifier! Use classification fallback!");
            }
        }
    }

    /**
     * Mutates results synchronously before wrapping it, so the returned Single emits the same
     * object, already classified.
     */
    public Single<SpeedTestResult> classifyMeasurement(SpeedTestResult results) {
        switch (results.getNetworkSummary()
                .getNetworkType()) {
            case WIFI:
                classifyMeasurement(results, mWifiModelId, mWifiInterpreter, ClassifierMapper::toWifiModelInput);
                break;
            case CELLULAR:
                classifyMeasurement(results, mCellularModelId, mCellularInterpreter, ClassifierMapper::toCellularModelInput);
                break;
            default:
                // Other network types get neither a model ID nor a classification.
                return Single.just(results);
        }
        return Single.just(results);
    }

    private void classifyMeasurement(SpeedTestResult results, String modelId, Interpreter interpreter,
            Function<SpeedTestResult, float[][]> featureMapper) {
        int classificationResult;

        if (interpreter != null) {
            // The model ID is set before inference, so the result records which model rated it.
            results.setNetworkRatingModelId(modelId);
            float[][] data = featureMapper.apply(results);
            classificationResult = runClassification(interpreter, data);
        } else {
            // The fallback ID is chosen by network type again: WIFI gets the WiFi ID, and any
            // other type gets the cellular ID.
            results.setNetworkRatingModelId(getFallbackModelId(results));
            classificationResult = ClassificationFallback.getClassificationFallback(results);
        }

        Classification classification = getRatingFromValue(classificationResult);
        results.setClassification(classification);
    }

    private String getFallbackModelId(SpeedTestResult results) {
        return results.getNetworkSummary()
                .getNetworkType() == NetworkType.WIFI ? ClassificationFallback.FALLBACK_WIFI_MODEL_ID : ClassificationFallback.FALLBACK_CELL_MODEL_ID;
    }

    /**
     * Maps a class number to the Classification carrying that value. Any number no constant
     * carries becomes UNCLASSIFIED.
     */
    private Classification getRatingFromValue(int value) {
        for (Classification classification : Classification.values()) {
            if (classification.getValue() == value) {
                return classification;
            }
        }
        return Classification.UNCLASSIFIED;
    }

    private int runClassification(Interpreter interpreter, final float[][] input) {
        // A single output row matches the single-row input batch.
        float[][] output = new float[MODEL_OUTPUT_COUNT][MODEL_OUTPUT_SHAPE];
        interpreter.run(input, output);
        return ClassifierMapper.getQualityClassFromOutput(output[0]);
    }

    /**
     * Memory-maps the raw model resource for the TFLite interpreter.
     */
    private MappedByteBuffer loadModelFile(Context context, int resourceId) {
        try (AssetFileDescriptor fileDescriptor = context.getResources()
                .openRawResourceFd(resourceId); FileChannel fileChannel = new FileInputStream(fileDescriptor.getFileDescriptor()).getChannel()) {
            // The start offset and declared length locate the resource inside the file the
            // descriptor points into, so only the model's bytes are mapped.
            long startOffset = fileDescriptor.getStartOffset();
            long declaredLength = fileDescriptor.getDeclaredLength();
            // The mapping stays valid after the try block closes the channel and the descriptor.
            return fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
        } catch (IOException e) {
            Timber.e(e, "Cannot load classification model!");
            // Rethrown as IllegalArgumentException so that the constructor's catch treats an
            // unreadable model like any other load failure.
            throw new IllegalArgumentException();
        }
    }

}
