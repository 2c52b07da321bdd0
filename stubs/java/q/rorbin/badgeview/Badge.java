/*
 * Stand-in for BadgeView's Badge interface (q.rorbin.badgeview): the chained setters the app
 * calls on a bound badge.
 */
package q.rorbin.badgeview;

public interface Badge {

    Badge setBadgeNumber(int badgeNum);

    int getBadgeNumber();

    Badge setBadgeTextColor(int color);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
