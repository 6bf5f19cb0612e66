/*
 * Turns server event records into a list whose start, for and end dates also carry Nepali calendar
 * text, delivered through one LiveData. fetchEvents builds either a date-range request or an
 * all-events request and enqueues it. It returns the ViewModel's shared LiveData at once, before
 * any response. Every outcome posts a new EventModel: status false with a message on failure or a
 * bad response, or status true with the converted events on success. Each call posts to the same
 * LiveData, so overlapping calls can deliver results in any order.
 */
package dynamic.school.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.common.calendar.model.NepaliCalendarUtils;
import dynamic.school.common.calendar.model.NepaliDate;
import dynamic.school.informatics.mvvm.model.EventModel;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.ApiServiceFactory;
import util.log.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Provides {@link EventModel} fetched from the server, with dates converted to the Nepali calendar
 */

public class EventViewModel extends ViewModel {
    private MutableLiveData<EventModel> event = new MutableLiveData<>();

    /**
     * Produces "<month name> <day>, <year>", for example "<month name> 5, 2080" for day 5 of year
     * 2080, with the month name taken from NepaliCalendarUtils.
     */
    private String formatNepaliDate(NepaliDate date) {
        return String.format("%s %s, %s",
                NepaliCalendarUtils.getMonthName(date.month),
                date.day,
                date.year);
    }
    /**
     * Throws NumberFormatException for text that is not a whole number, such as an empty string;
     * inside the event loop that drops the event. "04" parses to 4.
     */
    private int parseNumber(String num) {
        return Integer.parseInt(num);
    }

    /**
     * The range request receives fromDate before toDate, so callers pass the end of the range
     * first and the start second. Both are ignored when isMonthlyCalendar is false.
     */
    public LiveData<EventModel> fetchEvents(String toDate, String fromDate, boolean isMonthlyCalendar) {
        Logger.log("fetchEventList: toDate " + toDate + "fromDate " + fromDate);
        Call<EventModel> call;
        final MyNetworkClient networkClient = ApiServiceFactory.createService(MyNetworkClient.class);
        if (isMonthlyCalendar)
            call = networkClient.getMonthlyEvent("YOUR_API_KEY", fromDate, toDate);
        else
            call = networkClient.getAllEventCalendar("YOUR_API_KEY");
        // A fresh result object for each call, marked as failed until a usable response sets the
        // status to true.
        final EventModel bean = new EventModel();
        bean.setStatus(false);

        call.enqueue(new Callback<EventModel>() {
            @Override
            public void onFailure(@NonNull Call<EventModel> call, @NonNull Throwable t) {
                bean.setMessage(t.getMessage());
                event.postValue(bean);
            }

            @Override
            public void onResponse(@NonNull Call<EventModel> call, @NonNull Response<EventModel> response) {
                // A successful status with a null body takes the failure path as well, posting a
                // message such as "Failure because of code : 204".
                if (response.isSuccessful() && response.body() != null) {
                    bean.setStatus(true);
                    SimpleDateFormat format = new SimpleDateFormat("yyyyy-MM-dd'T'hh:mm:ss", Locale.ENGLISH);
                    ArrayList<EventModel.DataBean> tempList = new ArrayList<>();
                    // If the body holds no data list, the loop is skipped and an empty list is
                    // posted with status true.
                    List<EventModel.DataBean> myList = response.body().getData();
                    if (myList != null) {


                        for (EventModel.DataBean eventModel : myList) {
                            try {


                                // Keeps the part before "T" and splits it on "-", so
                                // "2023-04-14T00:00:00" becomes ["2023", "04", "14"], and the
                                // three values become year 2023, month 4, day 14.
                                String[] startDate = eventModel.getStartDate().split("T")[0].split("-");
                                String[] forDate = eventModel.getForDate().split("T")[0].split("-");
                                String[] endDate = eventModel.getEndDate().split("T")[0].split("-");


                                // The parsed numbers build a NepaliDate, and toNepaliDate turns it
                                // into the Nepali calendar date that is formatted below.
                                NepaliDate engToNep = new NepaliDate(parseNumber(startDate[0]),
                                        parseNumber(startDate[1]),
                                        parseNumber(startDate[2])).toNepaliDate();

                                NepaliDate engToNep2 = new NepaliDate(parseNumber(forDate[0]),
                                        parseNumber(forDate[1]),
                                        parseNumber(forDate[2])).toNepaliDate();

                                NepaliDate engToNep3 = new NepaliDate(parseNumber(endDate[0]),
                                        parseNumber(endDate[1]),
                                        parseNumber(endDate[2])).toNepaliDate();

                                // format "<month> <day>, <year>"
                                eventModel.setStartDateNepali(formatNepaliDate(engToNep));
                                // The setters change the event objects of the response in place,
                                // so the posted list holds the same instances.
                                eventModel.setForDateNepali(formatNepaliDate(engToNep2));
                                eventModel.setEndDateNepali(formatNepaliDate(engToNep3));

                                // Reached only when all three dates parse and convert. A null date
                                // string, a missing date part or a bad number throws and the event
                                // is silently left out.
                                tempList.add(eventModel);
                            } catch (Exception e) {
                            }
                        }
                    }
                    // Set even when every event was dropped, so a successful response always
                    // carries a list, possibly empty.
                    bean.setData(tempList);
                } else {
                    bean.setMessage("Failure because of code : " + response.code());
                }
                // Posted on both the success and the bad-status paths, so observers always get an
                // answer for each response.
                event.postValue(bean);

            }
        });

        // Returned before the request completes; its current value may still be the result of an
        // earlier call.
        return event;
    }
}
