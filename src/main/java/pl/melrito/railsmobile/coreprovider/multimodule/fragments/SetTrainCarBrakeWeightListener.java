package pl.melrito.railsmobile.coreprovider.multimodule.fragments;

/**
 * Answer of the brake weights dialog (SetTrainCarBrakeWeightsFragment): the empty and the full
 * brake weight, both accepted as non-zero.
 */
public interface SetTrainCarBrakeWeightListener {
    void onWeightsSet(Double emptyWeight, Double fullWeight);
}
