package app.channel.data;

import app.player.DeviceInfo;
import app.player.StringDecoder;
import app.util.PrefUtils;
import app.common.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.sopcast.android.SopCast;
import org.sopcast.android.beans.EpgBeans;

public class EpgCacheTask extends Thread {
    public final EpgManager epgManager;
    public final String rawJson;

    public EpgCacheTask(EpgManager manager, String json){
        epgManager = manager;
        rawJson = json;
    }

    @Override
    public void run(){
        long totalMem = Runtime.getRuntime().totalMemory();
        int cacheSize = (int) (totalMem / 8);
        Logger.builder("JzInMSI=")
                .append(StringDecoder.decode("WFxfXFgEXl4EXwsPXkVeRwddeFMJXkBMDxM="))
                .append(totalMem)
                .append(StringDecoder.decode("RQIDAg1cMApDBwwS"))
                .append(cacheSize)
                .toString();

        EpgManager.epgCache = new dns.lru.LruCache<>(cacheSize);
        EpgManager.epgDayCache = new dns.lru.LruCache<>(cacheSize);

        long tomorrow = PrefUtils.dayStart(System.currentTimeMillis() + PrefUtils.timeOffset + 86400000);
        StringDecoder.decode("JzInMSI=");
        String cacheLimitLog = StringDecoder.decode("EQ4PDApLEQxOOFNADGVYXgMR") + epgManager.formatter.format(Long.valueOf(tomorrow));

        try {
            long benchmarkStart = System.currentTimeMillis();
            StringDecoder.decode("JzInMSI=");
            String parseStartLog = StringDecoder.decode("FQAQEgAZBhNeQkVGAkNFE0gfGxY=") + benchmarkStart;

            List<EpgBeans> mEpg = EpgManager.parseEpgList(rawJson);

            StringDecoder.decode("JzInMSI=");
            String parseEndLog = StringDecoder.decode("FQAQEgAZBhNeQlJdDVQRHUgfGRYUUEBGUHZJA3hHDVxFAgokFV5NEFAYUwhD")
                    + mEpg.size() + " " + (System.currentTimeMillis() - benchmarkStart);

            for (int i = 0; i < mEpg.size(); i++) {
                HashMap<Long, List<EpgBeans.EpgBean>> channelEpgDay = new HashMap<>();
                List<EpgBeans.EpgBean> programs = new ArrayList<>();

                List<EpgBeans.EpgBean> epgSched = mEpg.get(i).getEpg();
                Collections.sort(epgSched, new EpgTimeComparator(this));
                long lastDay = 0;
                for (int j = 0; j < epgSched.size(); j++) {
                    // in guest mode only programs starting before tomorrow are kept
                    if (!DeviceInfo.guestMode || epgSched.get(j).getTime() < tomorrow) {
                        long thisDay = PrefUtils.dayStart(epgSched.get(j).getTime());
                        if (lastDay != thisDay) {
                            if (lastDay != 0) {
                                channelEpgDay.put(lastDay, programs);
                                programs = new ArrayList<>();
                            }
                            programs.add(epgSched.get(j));
                            lastDay = thisDay;
                        } else {
                            programs.add(epgSched.get(j));
                        }
                    }
                }

                if (programs.size() > 0) {
                    channelEpgDay.put(lastDay, programs);
                }

                EpgManager.epgCache.put(mEpg.get(i).getId(), mEpg.get(i).getEpg());
                if (channelEpgDay.size() > 0)
                    EpgManager.epgDayCache.put(mEpg.get(i).getId(), channelEpgDay);
            }

            StringDecoder.decode("JzInMSI=");
            String doneLog = StringDecoder.decode("AQQDDUVOChdRQlNCBBFVXAhUFRhKHw==") + (System.currentTimeMillis() - benchmarkStart);
        } catch (Exception e) {
            StringDecoder.decode("JzInMSI=");
            StringDecoder.decode("FQAQEgAZBhNeQlJTF1ARVhRDWkRF");
            e.printStackTrace();
        } finally {
            StringDecoder.decode("JzInMSI=");
            StringDecoder.decode("RkJBQkYZEwJLEVN3M3Z4XQBeFVANX1NZWUo=");
            SopCast.handler.sendEmptyMessage(30);
        }
    }
}
