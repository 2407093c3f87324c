package app.attribution2;

import kotlin.jvm.internal.Intrinsics;

public final class FilePayload {
    /**
     * The MIME type of the file
     */
    public final MediaType contentType;


    /**
     * The path to the file
     */
    public final String filePath;

    /**
     * Both fields are required, and a null content type or path throws here.
     */
    public FilePayload(MediaType contentType, String filePath) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.contentType = contentType;
        this.filePath = filePath;
    }
}
