/*
 * Holder of one stored file name; getFileName returns the field unchanged.
 */
package app.model;

/**
 * A downloaded video of VideoDbHelper's tblvideo: the file name stored for a video id.
 */
public class LocalVideoRecord {
    public String fileName;

    public String getFileName() {
        return fileName;
    }
}
