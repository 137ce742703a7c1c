package com.global.seller.center.onboarding;

/**
 * The document an onboarding form is picking a photo for (its type) and the file the camera was
 * asked to write, kept while the picker or the camera is open.
 */
public final class OnboardingState {
    public static int currentType;
    public static String cameraImagePath;

    private OnboardingState() {
    }
}
