/*
 * Extends the search result with the details fields, which Gson fills by their JSON names; a
 * getter returns null when the answer lacks that field.
 */
package com.allenex.locations.flashlocation.model;

import java.util.List;

/**
 * A place of a Places details request: a result with its phone, website and photos, each of
 * which may be missing.
 */
public class DetailedResult extends Results {

    private String formatted_phone_number;
    private String website;
    private List<Photos> photos;

    public static class Photos {

        private String photo_reference;

        /**
         * Returns the reference string, not image data; it has to be sent in a Places photo
         * request to get the picture.
         */
        public String getPhoto() {
            return photo_reference;
        }
    }

    public String getFormatedPhoneNumber() {
        return formatted_phone_number;
    }

    public String getWebsite() {
        return website;
    }

    public List<Photos> getPhotos() {
        return photos;
    }
}
