/*
 * A plain mutable holder of six weights, a bias, a learning rate and a decay that starts at 1.
 */
package app.help;

/**
 * Parameters of the on-device logistic model that predicts whether a review is answered right.
 * The effective weights are weights scaled by decay.
 */
public final class LogisticModel {
    public float[] weights = new float[6];
    public float bias;
    public float learningRate;
    public float decay = 1.0f;
}
