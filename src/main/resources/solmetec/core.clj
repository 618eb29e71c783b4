(ns solmetec.core)

(defn -main [& args]
  (prn args))

(defn -equals [this other]
  (instance? solmetec.core other))

(defn -hashCode [this]
  (.hashCode (class this)))

(defn -toString [this]
  (.getName (class this)))

(defn -clone [this]
  (solmetec.core.))
