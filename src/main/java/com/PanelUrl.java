/*
 * Holds a public, non-final base address string for panel API requests.
 */
package com;

public class PanelUrl {
    public static  String _panelUrl="https://panel.example/api/";

    }
