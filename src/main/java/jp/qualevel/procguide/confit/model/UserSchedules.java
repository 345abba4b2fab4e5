/*
 * A plain list of talk code strings, with a fixed serialVersionUID so it can be serialized.
 */
package jp.qualevel.procguide.confit.model;

import java.util.ArrayList;

/**
 * The codes of the talks the logged-in user presents, handed to the related-talks screen.
 */
public class UserSchedules extends ArrayList<String> {

    private static final long serialVersionUID = 1L;
}
