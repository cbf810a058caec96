package com.seldelor.platform.model;

import java.io.Serializable;

/**
 * The identity of a model object. Its text is what queries compare.
 */
public class Guid implements Serializable {

    private static final long serialVersionUID = 1L;

    private String text_;

    /**
     * @param text the text of the guid
     */
    public Guid(String text) {
        if (text == null) {
            throw new IllegalArgumentException();
        }
        text_ = text;
    }

    public boolean equals(Object o) {
        return (o instanceof Guid) && text_.equals(((Guid) o).text_);
    }

    public int hashCode() {
        return text_.hashCode();
    }

    /**
     * @return the text of the guid
     */
    public String toString() {
        return text_;
    }
}
