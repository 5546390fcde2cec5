package app.resources;

/** The service provider's icon on the account page, a PNG in Base64. */
public class ProviderIcon {
    public static String getEncodedImage() {
        // Base64 text, not image bytes; it must be decoded before building a bitmap.
        return "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";
    }
}
