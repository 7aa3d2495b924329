/*
 * Looks up a `SeedSource` by a prediction-resistance length.
 */
package crypto.drbg;

public interface IndexedSource
{
    SeedSource
            get(int predictionResistanceLength);
}
