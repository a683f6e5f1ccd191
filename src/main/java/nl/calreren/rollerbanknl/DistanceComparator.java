/*
 * Orders reports by ascending distance. Integer.compare gives the sign directly and cannot
 * overflow the way subtracting two large distances could.
 */
package nl.calreren.rollerbanknl;

import java.util.Comparator;

import nl.calreren.rollerbanknl.models.Report;

/** Orders reports by their distance, nearest first. */
public class DistanceComparator implements Comparator<Report> {

    @Override
    public int compare(Report first, Report second) {
        return Integer.compare(first.getDistance(), second.getDistance());
    }
}
