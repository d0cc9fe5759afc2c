/*
 * Models the result of text recognition on an image as a tree. The result holds an orientation, an
 * amount string and a list of regions; each region holds a bounding location and a list of lines;
 * and each line holds its own location and recognized words. Lines also carry fields that the
 * shape in the doc comments does not list: a translation of the words, audio bytes and a play
 * state. As a result, the same line objects can also hold translated text and its audio.
 */
package com.mirevel.baiguotong.modules.translate.data.result;

import java.util.List;

public class OcrResult {
    /**
     * amount :
     * orientation : 0
     * regions : [{"lines":[{"location":{"height":0,"left":0,"top":0,"width":0},"words":"string"}],"location":{"height":0,"left":0,"top":0,"width":0}}]
     */

    private String amount;
    private int orientation;
    /**
     * Stays null until setRegions is called, so callers walking the tree must check for null
     * before iterating.
     */
    private List<Regions> regions;

    public String getAmount() {
        return amount;
    }

    public int getOrientation() {
        return orientation;
    }

    public List<Regions> getRegions() {
        return regions;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setRegions(List<Regions> regions) {
        this.regions = regions;
    }

    public static class Regions {
        /**
         * lines : [{"location":{"height":0,"left":0,"top":0,"width":0},"words":"string"}]
         * location : {"height":0,"left":0,"top":0,"width":0}
         */

        public List<Lines> lines;
        /**
         * Both fields are public as well as having accessors, so code can assign them directly
         * without going through the setters.
         */
        public Location location;

        public List<Lines> getLines() {
            return lines;
        }

        public Location getLocation() {
            return location;
        }

        public void setLines(List<Lines> lines) {
            this.lines = lines;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public static class Lines {
            /**
             * location : {"height":0,"left":0,"top":0,"width":0}
             * words : string
             */

            private Location location;
            private String words;
            private String translation;
            /**
             * Null until audio is attached. The array is stored by reference, so later writes to
             * it change what getAudioData returns.
             */
            private byte[] audioData;
            /**
             * Boxed Integer, so it reads null until setPlayState is called, unlike the int fields,
             * which read 0.
             */
            private Integer playState;

            public byte[] getAudioData() {
                return audioData;
            }

            public Location getLocation() {
                return location;
            }

            public Integer getPlayState() {
                return playState;
            }

            public String getTranslation() {
                return translation;
            }

            public String getWords() {
                return words;
            }

            public void setAudioData(byte[] audioData) {
                this.audioData = audioData;
            }

            public void setLocation(Location location) {
                this.location = location;
            }

            public void setPlayState(Integer playState) {
                this.playState = playState;
            }

            public void setTranslation(String translation) {
                this.translation = translation;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        /**
         * The box fields are plain ints defaulting to 0, so an unset location reads as an empty
         * box at the origin.
         */
        public static class Location {
            /**
             * height : 0
             * left : 0
             * top : 0
             * width : 0
             */

            private int height;
            private int left;
            private int top;
            private int width;

            public int getHeight() {
                return height;
            }

            public int getLeft() {
                return left;
            }

            public int getTop() {
                return top;
            }

            public int getWidth() {
                return width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setLeft(int left) {
                this.left = left;
            }

            public void setTop(int top) {
                this.top = top;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }
    }
}
