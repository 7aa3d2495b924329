/*
 * A `SecureRandom` whose output comes from a `RandomBitGenerator` that the factory builds lazily
 * from the seed source. `nextBytes` creates the generator on its first call under the instance
 * lock, and it makes one reseed-and-retry if generation signals failure. `generateSeed` takes its
 * bytes from `SeedGenerator` using the same seed source, not from the generator. The `setSeed`
 * overloads only forward to the separate seeder and do not touch the generator.
 */
package crypto.drbg;

import java.security.SecureRandom;

import crypto.drbg.engine.RandomBitGenerator;

public class DrbgSecureRandom
        extends SecureRandom
{
    private final SecureRandom seeder;
    private final SeedSource parameters;
    private final RandomEngineFactory factory;
    private final boolean predictionResistance;
    /**
     * Stays null until the first `nextBytes`, and is guarded by the instance lock once set.
     */
    private RandomBitGenerator delegate;

    DrbgSecureRandom(final SecureRandom seeder,
                     final SeedSource parameters,
                     final RandomEngineFactory factory,
                     boolean predictionResistance)
    {
        this.seeder = seeder;
        this.parameters = parameters;
        this.factory = factory;
        this.predictionResistance = predictionResistance;
    }

    @Override
    public byte[] generateSeed(int numBytes)
    {
        return SeedGenerator.generateSeed(parameters, numBytes);
    }

    @Override
    public String getAlgorithm()
    {
        return factory.getAlgorithm();
    }

    @Override
    public void nextBytes(byte[] bytes)
    {
      // The lock keeps two threads from creating the generator twice or sharing its state while it
      // generates.
      synchronized(this)
      {
        if (delegate == null)
        {
            delegate = factory.createDelegate(parameters);
        }

        // On failure, reseed once and generate again.
        if (delegate.generate(bytes, null, predictionResistance) < 0)
        {
            delegate.reseed(null);

            delegate.generate(bytes, null, predictionResistance);
        }
      }
    }

    @Override
    public void setSeed(long seed)
    {
        synchronized (this)
        {
            // With a null seeder both `setSeed` overloads do nothing.
            if (seeder != null)
            {
                seeder.setSeed(seed);
            }
        }
    }

    @Override
    public void setSeed(byte[] seed)
    {
        synchronized (this)
        {
            if (seeder != null)
            {
                seeder.setSeed(seed);
            }
        }
    }
}
