package r0;

import java.util.ArrayList;

/** Stand-in for the Compose runtime's internal Pending: the key infos (a) of a group being recomposed. */
public class k1_2 {
    public ArrayList a;
}
