/*
 * Builds a bit generator from a seed source and names its algorithm.
 */
package crypto.drbg;

import crypto.drbg.engine.RandomBitGenerator;

abstract interface RandomEngineFactory {
    RandomBitGenerator
            createDelegate(SeedSource initParams);
    String getAlgorithm();
}
