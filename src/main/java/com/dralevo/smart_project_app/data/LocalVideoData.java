/*
 * Holds one local video's name, path, type, duration, size, date added, album and resolution in
 * final fields that the constructor sets once; only the name has a getter, and toString prints
 * every field.
 */
package com.dralevo.smart_project_app.data;

/**
 * One video row of the media store, in the columns that LocalPlayActivity queries.
 */
public class LocalVideoData {

    private final String videoName;
    private final String path;
    private final String type;
    private final long duration;
    private final long size;
    private final long dateAdded;
    private final String album;
    private final String resolution;

    /**
     * Arguments are stored as given with no checks, so any of the strings may be null.
     */
    public LocalVideoData(String videoName, String path, String type, long duration, long size,
                          long dateAdded, String album, String resolution) {
        this.videoName = videoName;
        this.path = path;
        this.type = type;
        this.duration = duration;
        this.size = size;
        this.dateAdded = dateAdded;
        this.album = album;
        this.resolution = resolution;
    }

    public String getVideoName() {
        return videoName;
    }

    @Override
    public String toString() {
        // A null string prints as the word null inside the quotes.
        return "LocalVideoData{videoName='" + videoName + "', path='" + path + "', type='" + type
                + "', duration=" + duration + ", size=" + size + ", dateAdded=" + dateAdded
                + ", album='" + album + "', resolution='" + resolution + "'}";
    }
}
