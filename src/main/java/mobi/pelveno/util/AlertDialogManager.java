package mobi.pelveno.util;

/**
 * Created by ProjectDetails_Activity, which calls none of its members yet.
 */
public class AlertDialogManager {
}
