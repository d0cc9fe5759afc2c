package com.mirevel.baiguotong.modules.data.bean;

import java.util.List;

/**
 * One recognised text line with its bounding polygon, vertices clockwise from the top left.
 */
public class OcrGoogleData {
    private List<Vertex> bounding_poly;

    public List<Vertex> getBounding_poly() {
        return bounding_poly;
    }

    public static class Vertex {
        private int x;
        private int y;

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }
}
