/*
 * Holds the result of an image upload that postUploadImage returns: a numeric id and three path
 * strings, filled by Gson from the JSON keys that match each snake_case field name.
 */
package com.welvano.mitrapengepul.model.response.image;

public class UploadImage {

    private int id;
    private String file_name;
    private String folder_path;
    private String full_path;

    public String getFull_path() {
        return full_path;
    }

    public void setFull_path(String full_path) {
        this.full_path = full_path;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFolder_path() {
        return folder_path;
    }

    public void setFolder_path(String folder_path) {
        this.folder_path = folder_path;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
