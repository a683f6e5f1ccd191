/*
 * Computes great-circle distances with the haversine formula on a sphere of mean earth radius,
 * returning kilometres.
 */
package nl.calreren.rollerbanknl;

/** Distances on the earth's surface. */
public final class GeoUtils {

    private static final double EARTH_RADIUS_KM = 6371.0;

    private GeoUtils() {
    }

    /** The great-circle distance in kilometres between two points given in degrees. */
    public static double distanceBetween(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // The atan2 of sqrt(a) and sqrt(1 - a) gives half the central angle. For example, points
        // one degree of latitude apart come out at about 111.2 km.
        return EARTH_RADIUS_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
