/*
 * Keeps a static pool of 200 reusable touch point records and a count of how many are in use.
 * initPool allocates the records once and zeroes the count, setPoolCount caps the count at the
 * pool size, and clearPool drops the array, so getPool returns null until the next initPool.
 */
package rcs.akbd.imservice.keyboard;

/**
 * Shared fixed-size pool of touch points.
 */
final class TouchPointPool
{

    private static TouchPointPool[] pool;
    private static final int POOL_SIZE = 200;
    private static int poolCount;

    public int pointerId;
    public int x;
    public int y;
    public float pressure;
    public float size;

    static void
    initPool()
    {
        if (pool == null)
        {
            pool = new TouchPointPool[POOL_SIZE];
            for (int i = 0; i < POOL_SIZE; ++i)
                pool[i] = new TouchPointPool ();
        }

        // Also runs when the records already exist, so a repeated call keeps the objects but
        // resets the count.
        poolCount = 0;
    }

    static void setPoolCount(int newCount)
    {
        // A count of 250 is stored as 200.
        poolCount = Math.min (POOL_SIZE, newCount);
    }

    static TouchPointPool[] getPool ()
    {
        return pool;
    }

    static int getPoolCount()
    {
        return poolCount;
    }

    static void
    clearPool()
    {
        pool = null;
    }

    void set (int pointerId, int x, int y, float pressure, float size)
    {
        this.pointerId = pointerId;
        this.x = x;
        this.y = y;
        this.pressure = pressure;
        this.size = size;
    }
}
