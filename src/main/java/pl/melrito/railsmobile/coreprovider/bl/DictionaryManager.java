/*
 * Builds selection strings and argument arrays for searches over locomotives, train cars,
 * stations, workers, dictionaries, defects, products, train schedules, routes and download files,
 * and passes them to ContentResolverHelper. Most text filters go through toLikePattern, so empty
 * input matches everything. Most three-state Boolean flags become a value compared with <>, where
 * -1 keeps every row. A few methods post-process results: findWorkers filters by function bits,
 * findPanelStationsByScheduleDays drops repeated stations, and saveDownloadFile chooses between
 * update and insert.
 */
package pl.melrito.railsmobile.coreprovider.bl;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import pl.melrito.railsmobile.coreprovider.R;
import pl.melrito.railsmobile.coreprovider.config.ConfigHelper;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Defect;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Dictionary;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.DownloadFile;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Locomotive;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Product;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Station;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainCar;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainRoute;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.TrainSchedule;
import pl.melrito.railsmobile.coreprovider.dto.dictionary.Worker;
import pl.melrito.railsmobile.coreprovider.helpers.ContentResolverHelper;
import pl.melrito.railsmobile.coreprovider.helpers.ContextHelper;
import pl.melrito.railsmobile.coreprovider.helpers.FilterBuilder;
import pl.melrito.railsmobile.coreprovider.helpers.ToastHelper;
import pl.melrito.railsmobile.coreprovider.multimodule.dto.PanelStation;

/**
 * Prepares dictionary data for list views.
 *
 */

public class DictionaryManager {

    /**
     * Null or empty text becomes %, which matches any value under LIKE; other text passes
     * unchanged with no wildcards added, so any wildcards must come from the caller's input.
     */
    private static String toLikePattern(String value) {
        if (value == null || "".equals(value)) {
            return "%";
        }

        return value;
    }

    /**
     * Builds the inside of an IN list, quoting each value and doubling embedded quotes: {"A1",
     * "B'2"} gives 'A1', 'B''2'. A null element becomes 'null', and an empty array gives an empty
     * string.
     */
    private static String joinQuoted(String[] values) {
        int valuesCount = values.length;
        if (valuesCount <= 0) {
            return "";
        }

        StringBuilder result = new StringBuilder(valuesCount * 2 - 1); //values separated with ", ", and enclosed in single quotes
        result.append("'" + String.valueOf(values[0]).replace("'", "''") + "'");
        for (int i = 1; i < valuesCount; i++) {
            result.append(", '" + String.valueOf(values[i]).replace("'", "''") + "'");
        }

        return result.toString();
    }

    /**
     * Returns count question marks joined by commas, so 3 gives ?,?,?; a zero or negative count
     * still gives a single ?.
     */
    private static String placeholders(int count) {
        if (count <= 0) {
            count = 1;
        }

        StringBuilder result = new StringBuilder(count * 2 - 1); //values separated with ","
        result.append("?");
        for (int i = 1; i < count; i++) {
            result.append(",?");
        }

        return result.toString();
    }

    /**
     * Passes a null ownership flag, which binds -1 so ownership does not restrict the result.
     */
    public static List<Locomotive> findLocomotives(String no, String series, Boolean deleted) {
    	return findLocomotives(no, series, null, deleted);
    }
    
    public static List<Locomotive> findLocomotives(String no, String series, Boolean own, Boolean deleted) {
    	
    	// Deleted flag: null binds -1 and keeps every row, false binds 0 and true binds 1, and
    	// each drops rows whose IsDeleted equals the bound value.
    	String deletedFilter = "1";
        if (deleted == null) {
        	deletedFilter = "-1";
        } else if (deleted == false) {
        	deletedFilter = "0";
        }; 
        
        // Ownership is encoded the other way round: null binds -1, true binds 0, false binds 1,
        // compared against Own.
        String ownFilter = "1";
        if (own == null) {
        	ownFilter = "-1";
        } else if (own == true) {
        	ownFilter = "0";
        }; 

        // The number pattern is bound twice, so it can match either the No column or
        // IdentificationNo.
        String noPattern = toLikePattern(no);

        String where = "(l.No like ? or IdentificationNo like ?) and l.Series like ? and (l.IsDeleted <> ?) and (l.Own <> ?)";
        String[] cond = new String[]{noPattern, noPattern, toLikePattern(series), deletedFilter, ownFilter};
        return ContentResolverHelper.findLocomotives(where, cond);
    }

    /**
     * Matches No exactly, not with LIKE, and returns the first car found or null when none
     * matches.
     */
    public static TrainCar findTrainCarByNo(String carNo) {
        List<TrainCar> list = ContentResolverHelper.findTrainCars("No = ?", new String[]{carNo});
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public static List<TrainCar> findTrainCars(String no, String series, Boolean deleted) {
    	return findTrainCars(no, series, null, deleted);
    }
    
    /**
     * Uses the same flag encoding as findLocomotives; number and series are matched with LIKE
     * after toLikePattern.
     */
    public static List<TrainCar> findTrainCars(String no, String series, Boolean own, Boolean deleted) {
    	String deletedFilter = "1";
        if (deleted == null) {
        	deletedFilter = "-1";
        } else if (deleted == false) {
        	deletedFilter = "0";
        }; 
        String ownFilter = "1";
        if (own == null) {
        	ownFilter = "-1";
        } else if (own == true) {
        	ownFilter = "0";
        }; 

        return ContentResolverHelper.findTrainCars("No like ? and Series like ? and (IsDeleted <> ?) and (Own <> ?)", 
        		new String[]{toLikePattern(no), toLikePattern(series), deletedFilter, ownFilter});
    }

    public static List<TrainCar> findTrainCarsByIds(String [] carIds) {
        // One placeholder per id keeps each id a bound argument instead of SQL text: three ids
        // give Id in (?,?,?).
        String where = String.format("Id in (%s)", placeholders(carIds.length));
        return ContentResolverHelper.findTrainCars(where, carIds);
    }

    public static Locomotive findLocomotiveById(String id) {
        List<Locomotive> result = ContentResolverHelper.findLocomotives("l.Id = ? ", new String[]{id});
        return result.get(0);
    }

    public static Locomotive findLocomotive(String no) {
        // A null number is searched as the empty string.
        if (no == null) {
            no = "";
        }
        return ContentResolverHelper.findLocomotiveByNo(no);
    }

    public static List<Station> findStations(String name, DictionaryManager.StationCode codeType, String code, Boolean deleted) {
    
    	String deletedFilter = "1";
        if (deleted == null) {
        	deletedFilter = "-1";
        } else if (deleted == false) {
        	deletedFilter = "0";
        }; 

        // Null or empty name and code both become %, so the null name passed by findStationByCode
        // does not narrow the search.
        String namePattern = toLikePattern(name);
        String codePattern = toLikePattern(code);

        String where;
        String[] conds;

        // With the SearchDEStations resource enabled, the name text is also matched against
        // DeCode, so it is bound twice.
        if(!ConfigHelper.getConfig().checkResources("SearchDEStations")) {
            // The code column name comes from the enum and is formatted into the SQL, while the
            // code value itself is bound.
            if (codeType != null) {
                where = String.format("Name like ? and (IsDeleted <> ?) and %s like ?", codeType.getColumnName());
                conds = new String[]{namePattern, deletedFilter, codePattern};
            } else {
                where = "Name like ? and (IsDeleted <> ?)";
                conds = new String[]{namePattern, deletedFilter};
            }
        }
        else {
            if (codeType != null) {
                where = String.format("(Name like ? or DeCode like ?) and (IsDeleted <> ?) and %s like ?", codeType.getColumnName());
                conds = new String[]{namePattern, namePattern, deletedFilter, codePattern};
            } else {
                where = "(Name like ? or DeCode like ?) and (IsDeleted <> ?)";
                conds = new String[]{namePattern, namePattern, deletedFilter};
            }
        }
        return ContentResolverHelper.findStations(where, conds);
    }

    public static List<Station> findStationsByCodes(String[] codes, DictionaryManager.StationCode type) {
        // Codes are placed in the SQL as quoted literals through joinQuoted, with no bound
        // arguments; a null type returns an empty list without querying.
        if(type != null) {
            return ContentResolverHelper.findStations(String.format("%s in (%s)",
                    type.getColumnName(), joinQuoted(codes)), null);
        }
        return new ArrayList<>();
    }
    public static Station findStationByCode(DictionaryManager.StationCode type, String code) {
        // Searches by code alone, including deleted stations, since a null deleted flag binds -1.
        List<Station> stations = findStations(null, type, code, null);
        // No match shows a toast naming the code type and code, and returns null.
        if (stations.size() == 0) {
            ToastHelper.showMessage(String.format(ContextHelper.getAppContext().getString(R.string.stationWithCodenotFound), type.name(), code));
            return null;
        }
        // Several matches only raise a toast; the first station is still returned.
        if (stations.size() > 1) {
            ToastHelper.showMessage(String.format(ContextHelper.getAppContext().getString(R.string.severalStationsWithCodeFound), type.name(), code));
        }
        return stations.get(0);
    }

    public static List<Worker> findWorkers(String firstName, String lastName, List<Integer> authorityNeeded, Boolean deleted) {
    	List<Worker> resultList = new ArrayList<Worker>();
    	
        String deletedFilter = "1";
        if (deleted == null) {
        	deletedFilter = "-1";
        } else if (deleted == false) {
        	deletedFilter = "0";
        }; 
        String firstNamePattern = toLikePattern(firstName);
        String lastNamePattern = toLikePattern(lastName);
        
        // Example: both names given as ab cd become ab% and %cd. Only the first space splits, so
        // ab cd ef gives ab% and %cd ef. Two null names both become % with no space, so they skip
        // the split.
        if (firstNamePattern.equals(lastNamePattern) && firstNamePattern.contains(" ")) {
        	// same text with a space for both names: split it and match the parts in either order
        	firstNamePattern = firstNamePattern.substring(0, firstNamePattern.indexOf(" "))+"%";
        	lastNamePattern = "%"+lastNamePattern.substring(lastNamePattern.indexOf(" ")+1);
        }
        // The third branch compares the two bound patterns with each other. When they are equal,
        // as with one word such as ab for both names or both empty, a match on either column is
        // enough. After a split the patterns differ and only the paired branches apply.
        String where = "((FirstName like ? and LastName like ?) or (FirstName like ? and LastName like ?)  or ( ? = ? and  (FirstName like ? or LastName like ?))) and (IsDeleted <> ?)";
        String[] cond = new String[]{firstNamePattern, lastNamePattern, lastNamePattern, firstNamePattern, firstNamePattern, lastNamePattern,firstNamePattern, lastNamePattern, deletedFilter};
       List<Worker> list = ContentResolverHelper.findWorkers(where, cond);
        
        if (!list.isEmpty()) {
        	for (Worker item : list) {
        		Integer workerFunction = item.getFunction();
        		// A worker qualifies only with a non-null function and a non-null list of required
        		// functions, so a null authorityNeeded gives an empty result.
        		if (workerFunction != null && authorityNeeded != null) {
        			for (Integer func:authorityNeeded) {
        				// the worker qualifies when all bits of the required function are set
        				if ((workerFunction & func) == func) {
        					// Example: a function of 6, bits 110, passes a required 2 but not 1;
        					// the contains check keeps a worker who passes several entries from
        					// being added twice.
        					if (!resultList.contains(item)) {
        						resultList.add(item);
        					}
        				}
        			}
        		}
        	}
        }
        
        return resultList;
    }

    public static Worker findWorkerById(String workerId) {
      // Binds 1 to exclude rows with IsDeleted 1; exactly one match is returned, while zero or
      // several matches give null.
      List<Worker> list = ContentResolverHelper.findWorkers("id = ? and (IsDeleted <> ?)", new String[]{workerId, "1"});
        if (list.size() == 1) {
        	return list.get(0);
        }
        return null;
    }


    public static List<Worker> findWorkers(String firstNameOrLastName, List<Integer> authorityNeeded, Boolean deleted) {
    	// Passing the same text as both names triggers findWorkers' split-or-either-column search.
    	return findWorkers(firstNameOrLastName, firstNameOrLastName, authorityNeeded,deleted);
    }

    public static List<Dictionary> findDictionaries(String type, String content, Boolean deleted) {
        String deletedFilter = "1";
        if (deleted == null) {
        	deletedFilter = "-1";
        } else if (deleted == false) {
        	deletedFilter = "0";
        }; 
        // Type must match exactly, content goes through toLikePattern, and the deleted flag uses
        // the same -1, 0, 1 encoding as the other searches.
        String where =  "Type = ? and Value like ? and (IsDeleted <> ?)";
        String[] cond = new String[] {type, toLikePattern(content), deletedFilter};  
        return ContentResolverHelper.findDictionaries(where, cond);
    }
    
    public static Dictionary findDictionary(String type, String key) {
    	String where =  "Type = ? and Key = ? ";
        String[] cond = new String[] {type, key};  
        // No match gives null, which the callers check for.
        List<Dictionary> dictionaries = ContentResolverHelper.findDictionaries(where, cond);
        return dictionaries.isEmpty() ? null : dictionaries.get(0);
    }

    public static List<Defect> findDefects(Integer groupNumber, boolean locomotive, Boolean active, String componentCode) {
        // IsLocomotive is matched exactly: true binds 1 and false binds 0.
        String locomotiveFilter = "1";
        if (locomotive) {
            locomotiveFilter = "1";
        } else {
            locomotiveFilter = "0";
        }
    	
        // active null binds -1 and keeps both; true binds 0, keeping rows with IsActive not 0;
        // false binds 1, keeping rows with IsActive not 1.
        String activeFilter = "1";
        if (active == null) {
        	activeFilter = "-1";
        } else if (active == true) {
        	activeFilter = "0";
        }; 

        // A component code adds an exact LocationName match. A null groupNumber is bound as the
        // text null.
        return ContentResolverHelper.findDefects((componentCode == null ? "TypeId = ? and IsLocomotive = ? and IsActive <> ?" : "TypeId = ? and IsLocomotive = ? and IsActive <> ? and LocationName = ?"),
                                                    (componentCode == null ? new String[] {String.valueOf(groupNumber), locomotiveFilter, activeFilter} : new String[] {String.valueOf(groupNumber), locomotiveFilter, activeFilter, componentCode}));
    }

    public static String[] findCodesByType(int groupNumber, boolean isLocomotive) {
        String locomotiveFilter = "1";
        if(!isLocomotive) {
            locomotiveFilter = "0";
        }

        // Returns the defect location values for one group number and vehicle kind as an array.
        List<String> list = ContentResolverHelper.findDefectLocations("TypeId = ? and IsLocomotive = ?", new String[]{String.valueOf(groupNumber), locomotiveFilter});
        return list.toArray(new String[list.size()]);
    }

    public static List<Product> findProducts(String pattern, Boolean deleted) {
        String deletedFilter = "1";
            if (deleted == null) {
        		deletedFilter = "-1";
        	} else if (deleted == false) {
        		deletedFilter = "0";
        	}
        	// The pattern is bound as given, without toLikePattern, and is tried against both Name
        	// and Nhm.
        	return ContentResolverHelper.findProducts("(Name like ? or Nhm like ?) and IsDeleted <> ?", new String[] {pattern, pattern, deletedFilter});
    }

    public static List<Product> findProductsByIds(String pattern, String [] productIds) {
        // The text filters Name or Nhm as a LIKE pattern; rows with IsDeleted 1 are always left
        // out. Each id is bound as its own argument, followed by the pattern twice.
        String[] args = Arrays.copyOf(productIds, productIds.length + 2);
        // Example: ids {"7", "9"} and pattern ab% give Id in (?,?) with the arguments 7, 9, ab%,
        // ab%, in placeholder order.
        args[productIds.length] = pattern;
        args[productIds.length + 1] = pattern;
        return ContentResolverHelper.findProducts(String.format("Id in (%s) and IsDeleted <> 1 and (Name like ? or Nhm like ?)", placeholders(productIds.length)), args);
    }
    
    public static void broadcastLocomotiveSync() {
        // The broadcast carries only its action, with no extras, and is sent through the rails app
        // context.
        Intent intent = new Intent();
        intent.setAction("pl.melrito.railsmobile.synch.locomotive");
        ContextHelper.getRailsAppContext().sendBroadcast(intent);
    }

    public static String getMdSmtContent() {
        // Empty content becomes %, so any MD_SMT row matches, and true binds 1, dropping rows with
        // IsDeleted 1; the first row's content is returned, or null when there are no rows.
        List<Dictionary> dictionaries = findDictionaries("MD_SMT", "", true);

        if (dictionaries.isEmpty())
            return null;
        else
            return dictionaries.get(0).getContent();
    }

    public static void saveTrainRoutes(TrainRoute[] trainRoutes) {
        ContentResolverHelper.insertTrainRoutes(trainRoutes);
    }

    public static Integer saveTrainSchedule(TrainSchedule trainSchedule) {
        // The insert result is cast to Uri, and its last path segment is parsed as the new row's
        // integer id.
        Uri uri = (Uri) ContentResolverHelper.insertTrainSchedule(trainSchedule);
        return Integer.parseInt(uri.getLastPathSegment());
    }

    public static List<TrainRoute> findTrainRoutesByDay(int dayId) {
        // FilterBuilder supplies both the selection and its arguments for the single day-id
        // condition.
        FilterBuilder where = new FilterBuilder();
        where.addCondition("TrainScheduleDayId", String.valueOf(dayId));
        return ContentResolverHelper.findTrainRoutes(where.getSelection(), where.getSelectionArgs());
    }

    public static void deleteTrainRoutesByDay(int dayId) {
        // Deletes every route stored for the given schedule day.
        ContentResolverHelper.deleteTrainRoutes("TrainScheduleDayId = ?", new String[]{String.valueOf(dayId)});
    }

    public static void removeTrainRoutesByDay(int dayId) {
        ContentResolverHelper.deleteTrainRoutes("TrainScheduleDayId = ?", new String[]{String.valueOf(dayId)});
    }

    public static List<TrainSchedule> findTrainSchedules(String trainNo, Date day) {
        // An empty train number or a null day returns an empty list without querying; the day is
        // bound as its millisecond value from getTime.
        if (TextUtils.isEmpty(trainNo) || day == null) {
            return new ArrayList<>();
        }
        return ContentResolverHelper.findTrainSchedules("TrainNo = ? and Date = ?", new String[]{trainNo, String.valueOf(day.getTime())});
    }

    public static List<PanelStation> findPanelStationsByScheduleDays(Integer[] scheduleDays) {

        if(scheduleDays == null || scheduleDays.length <= 0)
            return new ArrayList<>();

        List<PanelStation> stations = new ArrayList<>();
        // Each route's stop station id is checked against this list, and each added station's
        // SlkCode is stored in it; a repeat is skipped, so the first route's entry is kept.
        List<String> addedStationsList = new ArrayList<>();

        for(Integer scheduleDay: scheduleDays) {
            // Null day ids and days with no routes are skipped.
            if(scheduleDay == null)
                continue;
            List<TrainRoute> routes = findTrainRoutesByDay(scheduleDay);
            if(routes == null || routes.size() <= 0)
                continue;
            for(TrainRoute route: routes) {
                if(addedStationsList.contains(route.getStopStationId()))
                    continue;
                // Each panel station takes the route's id, the stop's name and id, and false as
                // its last argument.
                PanelStation stationItem = new PanelStation(String.valueOf(route.getId()), route.getStopStationName(), route.getStopStationId(), false);
                stations.add(stationItem);
                addedStationsList.add(stationItem.getSlkCode());
            }
        }

        return stations;
    }

    public static List<PanelStation> findPanelStations(String trainNo, Date day) {

        // Collects the schedule day id of every schedule found for the train and day, then gathers
        // their stations; no schedules gives an empty list.
        List<TrainSchedule> trainSchedules = findTrainSchedules(trainNo, day);
        if(trainSchedules == null || trainSchedules.size() == 0) {
            return new ArrayList<>();
        }

        Integer[] scheduleDays = new Integer[trainSchedules.size()];
        for (int i=0; i<trainSchedules.size(); i++) {
            scheduleDays[i] = trainSchedules.get(i).getTrainScheduleDayId();
        }

        return findPanelStationsByScheduleDays(scheduleDays);
    }

    public static void saveDownloadFile(DownloadFile downloadFile) {
        // Insert or update keyed on document type, file name and document name; an empty document
        // name is bound as the pattern %, which matches any stored name.
        List<DownloadFile> downloadFiles = ContentResolverHelper.findDownloadFiles("DocumentType = ? and FileName = ? and DocumentName like ?",
                new String[] {downloadFile.getDocumentType(), downloadFile.getFileName(), (TextUtils.isEmpty(downloadFile.getDocumentName())? "%" : downloadFile.getDocumentName()) });

        if(downloadFiles != null && downloadFiles.size() > 0) {
            // The first match's id is copied onto the given object before the update; with no
            // match the object is inserted as a new row.
            downloadFile.setId(downloadFiles.get(0).getId());
            ContentResolverHelper.updateDownloadFile(downloadFile);
        } else {
            ContentResolverHelper.insertDownloadFile(downloadFile);
        }
    }

    /**
     * Which station code column a search filters on.
     */
    public enum StationCode {
        SlkCode("SlkCode");

        /**
         * findStations and findStationsByCodes format this name into SQL text rather than binding
         * it, so only names from this enum reach the query.
         */
        private final String columnName;

        StationCode(String columnName) {
            this.columnName = columnName;
        }

        public String getColumnName() {
            return columnName;
        }
    }
}
